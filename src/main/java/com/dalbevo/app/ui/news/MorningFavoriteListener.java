/*
 * Bottom favorite action on the morning detail page. It toggles the collect state of the article
 * that is shown.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.collect.CollectHelper;
import com.dalbevo.app.ui.view.BottomCommentView;

class MorningFavoriteListener implements BottomCommentView.OnBottomActionListener {
   final MorningDetailActivity activity;

   MorningFavoriteListener(MorningDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActionClick(View v, ImageView iv) {
      // The call passes the tapped icon iv, the activity's type, the fixed category "4" and
      // articleId.
      CollectHelper.toggleCollect(this.activity.context, iv, this.activity.type, "4", this.activity.articleId);
   }
}
