/*
 * Shares the loaded article using its title, summary and share URL, together with the shared image
 * URL.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.view.BottomCommentView;

class NewsDetailShareListener implements BottomCommentView.OnBottomActionListener {

  final NewsDetailActivity activity;

  NewsDetailShareListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActionClick(View v, ImageView iconView) {
     // Until the detail response sets theme, a tap does nothing.
     if (activity.theme != null) {
        activity.share(activity.theme.getTitle(), ApiUrls.SHARE_IMAGE_URL, activity.theme
            .getSummary(), activity.theme.getShare_url());
      }
  }

}
