/*
 * Bottom-bar favorite action for a flash news item: each tap calls CollectHelper.toggleCollect
 * with the "newsflash" kind and the item's newsId, and passes the tapped icon view along.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.collect.CollectHelper;
import com.dalbevo.app.ui.view.BottomCommentView;

class FlashNewsFavoriteListener implements
    BottomCommentView.OnBottomActionListener {
  
  final FlashNewsDetailActivity activity;

  FlashNewsFavoriteListener(FlashNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActionClick(View v, ImageView iconView) {
    CollectHelper.toggleCollect(activity.context, iconView, "newsflash", "0", activity.newsId);
  }

}
