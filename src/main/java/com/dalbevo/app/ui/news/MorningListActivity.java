/*
 * Lists the morning reports (article type 4) in a pull-to-refresh list. initData wires up the list
 * and asks for the first page. requestReports sends ARTICLE_LIST_URL the current page with type 4,
 * and MorningListHandler, built with this activity, receives the reply. Taps on a row go to
 * MorningItemClickListener.
 */
package com.dalbevo.app.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.ThemeBean;
import com.dalbevo.app.ui.adapter.ThemeAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Morning reports (article type 4), page by page.
 */
public class MorningListActivity extends BaseAppNavbarActivity {

	Context context;
	PullToRefreshListView refreshListView;
	ThemeAdapter themeAdapter;
	ArrayList<ThemeBean> themes = new ArrayList<ThemeBean>();
	/**
	 * Page that requestReports sends; it starts at 1, so the first request is for page 1.
	 */
	int page = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.morning_list_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("早报");
		refreshListView = (PullToRefreshListView) contentContainer.findViewById(R.id.pulltorefreshlistview);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new MorningListRefreshListener(this));
		ListView listView = refreshListView.getRefreshableView();
		// The adapter starts without a list; the themes field is not handed to it here.
		themeAdapter = new ThemeAdapter(context, null);
		listView.setAdapter(themeAdapter);
		listView.setOnItemClickListener(new MorningItemClickListener(this));
		// Loads the first page as soon as the list is set up.
		requestReports();
	}

	/**
	 * Loads the current page of the morning reports.
	 */
	void requestReports() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		params.put("type", 4);
		ApiClient.getWithSign(ApiUrls.ARTICLE_LIST_URL, params, new MorningListHandler(this));
	}

}
