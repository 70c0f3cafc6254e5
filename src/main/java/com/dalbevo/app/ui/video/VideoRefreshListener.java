/*
 * Pages VideoActivity's grid: pull-down resets page to 1 and reloads, so VideoListCallback
 * replaces the list; pull-up advances page, for example from 1 to 2, and loads it for appending.
 */
package com.dalbevo.app.ui.video;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VideoRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
	final VideoActivity activity;
	
	VideoRefreshListener(VideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.page = 1;
        activity.loadVideos();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.page++;
        activity.loadVideos();
    }
}
