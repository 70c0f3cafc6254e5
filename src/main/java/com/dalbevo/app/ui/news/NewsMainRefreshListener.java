/*
 * Maps pull gestures on the home news list to feed requests.
 */
package com.dalbevo.app.ui.news;

import com.handmark.pulltorefresh.library.PinnedSectionListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsMainRefreshListener implements
				PullToRefreshBase.OnRefreshListener2<PinnedSectionListView> {
  
  final NewsMainFragment fragment;

  NewsMainRefreshListener(NewsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
    // Pull down reloads page 1, which HomeNewsHttpCallback treats as a full replacement. Pull up
    // requests page + 1, and that response is appended.
    fragment.page = 1;
    fragment.requestNews();
  }


  @Override
  public void onPullUpToRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
    fragment.page += 1;
    fragment.requestNews();
  }

}
