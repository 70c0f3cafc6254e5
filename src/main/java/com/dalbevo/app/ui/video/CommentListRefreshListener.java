/*
 * Drives comment paging for VideoDetailActivity's pull-to-refresh list: pulling down restarts at
 * page 1, pulling up advances commentPage by one and requests that page, which CommentListCallback
 * then appends.
 */
package com.dalbevo.app.ui.video;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final VideoDetailActivity activity;
	
	CommentListRefreshListener(VideoDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.commentPage = 1;
        activity.loadComments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.commentPage++;
        activity.loadComments();
    }
}
