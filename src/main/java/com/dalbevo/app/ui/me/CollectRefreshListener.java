/*
 * Drives paging of the saved-items list. Pulling down resets the page to 1 and reloads. Pulling up
 * adds one to the page, so 3 becomes 4, before loading.
 */
package com.dalbevo.app.ui.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CollectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final CollectListActivity activity;

	CollectRefreshListener(CollectListActivity act) {
		activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadCollects();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = activity.page + 1;
		activity.loadCollects();
	}
}
