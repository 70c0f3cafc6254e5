/*
 * Comment dialog listener for FlashNewsDetailActivity, reached through the activity field of
 * FlashNewsCommentListener.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.ui.comment.CommentDialogFragment;

/**
 * After posting, reloads comments from page 1, then closes the dialog.
 */
class FlashNewsCommentCallback implements CommentDialogFragment.CommentListener {

  final FlashNewsCommentListener listener;

  FlashNewsCommentCallback(FlashNewsCommentListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSuccess() {
    listener.activity.page = 1;
    listener.activity.requestComments();
    listener.activity.onBackPressed();
  }

  /**
   * A submit only closes the dialog and leaves the comment list alone; only onSuccess triggers a
   * reload.
   */
  @Override
  public void onSubmit(String content) {
    listener.activity.onBackPressed();
  }

}
