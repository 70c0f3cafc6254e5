/*
 * Maps pull gestures on the article list to article requests.
 */
package com.dalbevo.app.ui.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ThemeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final ThemeActivity activity;

  ThemeRefreshListener(ThemeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pull down resets pageIndex to 1, so ThemeHttpCallback clears the list. Pull up advances
    // pageIndex by one, and the next page is appended.
    activity.pageIndex = 1;
    activity.requestThemes();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.pageIndex++;
    activity.requestThemes();
  }


}
