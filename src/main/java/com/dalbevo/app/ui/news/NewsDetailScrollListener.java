/*
 * Bottom-bar action that scrolls the article's list so that adapter position 2 sits 45 dp below
 * the top edge of the list.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.utils.DisplayUtil;
import com.dalbevo.app.ui.view.BottomCommentView;

class NewsDetailScrollListener implements BottomCommentView.OnBottomActionListener {

  final NewsDetailActivity activity;

  NewsDetailScrollListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActionClick(View v, ImageView iconView) {
    // Any exception from the scroll is caught and ignored, and the list stays where it was.
    try {
      activity.listView.setSelectionFromTop(2,
          DisplayUtil.dip2px(activity.context, 45));
    } catch (Exception e) {
    }
  }

}
