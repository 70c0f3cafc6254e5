/*
 * Handles each page of the article list for ThemeActivity; getDataType supplies ThemeObject and
 * onHttpSuccess casts to it.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.ThemeObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class ThemeHttpCallback extends JsonResponseHandler {
	
	final ThemeActivity activity;
	
	ThemeHttpCallback(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleThemes((ThemeObject) obj);
	}

	@Override
	public Type getDataType() {
		return new ThemeObjectType(this).getType();
	}
	
	public void handleThemes(ThemeObject themeObject) {
	    if (themeObject.error == 0 && themeObject.getData() != null) {
	      // Page 1 clears the list before appending, so a pull-down replaces the content while
	      // later pages extend it. The adapter is given the same list object again and told to
	      // redraw.
	      if (activity.pageIndex == 1 && activity.themeList != null) {
	        activity.themeList.clear();
	      }
	      activity.themeList.addAll(themeObject.getData());
	      activity.adapter.setThemes(activity.themeList);
	      activity.adapter.notifyDataSetChanged();
	    }
	    // The refresh indicator stops on every outcome, including an error code. The null check
	    // covers a response that arrives before initData has created the view.
	    if (activity.pullListView != null) {
	      activity.pullListView.onRefreshComplete();
	    }
	}

	@Override
	public void onHttpFailure(int code, String message) {
		ToastUtil.showToast(activity.context, message);
		if (activity.pullListView != null) {
			activity.pullListView.onRefreshComplete();
		}
	}

}
