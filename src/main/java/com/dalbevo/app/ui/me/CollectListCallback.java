/*
 * Applies a favourites reply to CollectListActivity: it updates collects, hands them to the
 * adapter and ends the pull-to-refresh.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.CollectObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Merges one page of favourites into the list.
 */
class CollectListCallback extends JsonResponseHandler {
	final CollectListActivity activity;

	CollectListCallback(CollectListActivity act) {
		activity = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleCollects((CollectObject) obj);
	}

	@Override
	public Type getDataType() {
		return new CollectListTypeToken(this).getType();
	}

	public void handleCollects(CollectObject obj) {
		if (obj.error == 0 && obj.getData() != null) {
			// Page 1 replaces the list and a later page is appended, so page must still hold the
			// requested page when the reply arrives.
			if (activity.page == 1) {
				activity.collects.clear();
			}
			activity.collects.addAll(obj.getData());
			activity.adapter.setData(activity.collects);
			activity.adapter.notifyDataSetChanged();
		}
		// Runs on every success reply, error or not, and the failure path does the same, so the
		// refresh spinner always stops.
		activity.refreshListView.onRefreshComplete();
	}

	@Override
	public void onHttpFailure(int code, String msg) {
		ToastUtil.showToast(activity.context, msg);
		activity.refreshListView.onRefreshComplete();
	}
}
