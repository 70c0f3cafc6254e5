/*
 * Maps pull gestures on the flash news comment list to comment requests.
 */
package com.dalbevo.app.ui.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FlashNewsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final FlashNewsDetailActivity activity;

  FlashNewsRefreshListener(FlashNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pull down restarts at page 1; pull up asks for the next page, so two pull-ups after a reset
    // request page 3.
    activity.page = 1;
    activity.requestComments();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.page += 1;
    activity.requestComments();
  }

}
