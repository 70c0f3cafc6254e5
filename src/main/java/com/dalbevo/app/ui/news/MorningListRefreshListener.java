package com.dalbevo.app.ui.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both directions reload through requestReports. Pull down resets to page 1, and pull up advances
 * the page before the reload.
 */
class MorningListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
   final MorningListActivity activity;

   MorningListRefreshListener(MorningListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      this.activity.page = 1;
      this.activity.requestReports();
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      this.activity.page += 1;
      this.activity.requestReports();
   }
}
