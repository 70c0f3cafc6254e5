/*
 * Handles the results of the comment dialog opened from a morning detail page, reaching the
 * activity through owner.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.ui.comment.CommentDialogFragment;

class MorningCommentDialogListener implements CommentDialogFragment.CommentListener {
   final MorningCommentListener owner;

   MorningCommentDialogListener(MorningCommentListener owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess() {
      // After a successful post, page is reset to 1 so the comment list is rebuilt from the start.
      // Then onBackPressed is called.
      this.owner.activity.page = 1;
      this.owner.activity.requestComments();
      this.owner.activity.onBackPressed();
   }

   @Override
   public void onSubmit(String content) {
      this.owner.activity.onBackPressed();
   }
}
