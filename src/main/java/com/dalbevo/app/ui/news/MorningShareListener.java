/*
 * Shares the loaded morning report when the bottom share action is tapped. The share uses the
 * theme's title, summary and share URL, with the fixed image ApiUrls.SHARE_IMAGE_URL.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.view.BottomCommentView;

class MorningShareListener implements BottomCommentView.OnBottomActionListener {
   final MorningDetailActivity activity;

   MorningShareListener(MorningDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActionClick(View v, ImageView iv) {
      // Nothing is shared until MorningDetailHandler has filled in theme.
      if (this.activity.theme != null) {
         this.activity.share(this.activity.theme.getTitle(), ApiUrls.SHARE_IMAGE_URL, this.activity.theme.getSummary(), this.activity.theme.getShare_url());
      }

   }
}
