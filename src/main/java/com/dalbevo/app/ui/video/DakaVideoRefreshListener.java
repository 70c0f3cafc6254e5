/*
 * Adjusts DakaVideoActivity.page when its list is pulled: pull-down sets it to 1, and pull-up
 * increments it, for example from 2 to 3.
 */
package com.dalbevo.app.ui.video;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DakaVideoRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final DakaVideoActivity activity;
	
	DakaVideoRefreshListener(DakaVideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page++;
    }
}
