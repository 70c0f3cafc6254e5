/*
 * Shares the flash item with a fixed title, the shared image URL, the activity's content text and
 * the share URL from flashNews.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.view.BottomCommentView;

class FlashNewsShareListener implements BottomCommentView.OnBottomActionListener {

  final FlashNewsDetailActivity activity;

  FlashNewsShareListener(FlashNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActionClick(View v, ImageView iconView) {
    // flashNews is filled in by FlashNewsDetailHttpCallback once the detail loads.
    activity.share("财讯宝-财经快讯", ApiUrls.SHARE_IMAGE_URL,
        activity.content, activity.flashNews.getShare_url());
  }

}
