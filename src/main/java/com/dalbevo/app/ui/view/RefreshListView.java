/*
 * A PullToRefreshListView subclass that adds nothing beyond a constructor taking just a Context.
 */
package com.dalbevo.app.ui.view;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 刷新listview
 */
public class RefreshListView extends PullToRefreshListView {

	public RefreshListView(Context context) {
		super(context);
	}

}
