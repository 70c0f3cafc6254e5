/*
 * Opens the comment dialog for the current morning article when the bottom comment action is
 * tapped.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.view.BottomCommentView;

class MorningCommentListener implements BottomCommentView.OnBottomActionListener {
   final MorningDetailActivity activity;

   MorningCommentListener(MorningDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActionClick(View v, ImageView iv) {
      // The dialog gets articleId with the kind "article". Its outcome goes to
      // MorningCommentDialogListener, which reaches this activity through owner.
      this.activity.showCommentDialog(this.activity.articleId, "article", new MorningCommentDialogListener(this));
   }
}
