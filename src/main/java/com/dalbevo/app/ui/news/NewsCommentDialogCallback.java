/*
 * Comment dialog listener for NewsDetailActivity, reached through NewsDetailCommentListener.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.ui.comment.CommentDialogFragment;

class NewsCommentDialogCallback implements CommentDialogFragment.CommentListener {
	
	final NewsDetailCommentListener listener;

    NewsCommentDialogCallback(NewsDetailCommentListener listener) {
      this.listener = listener;
    }

    @Override
    public void onSuccess() {
      // Resetting page to 1 makes CommentListHttpCallback clear the list before it adds the
      // reloaded comments; the dialog is then closed.
      listener.activity.page = 1;
      listener.activity.requestComments();
      listener.activity.onBackPressed();
    }

    @Override
    public void onSubmit(String content) {
      listener.activity.onBackPressed();
    }

}
