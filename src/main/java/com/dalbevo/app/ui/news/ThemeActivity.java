/*
 * Paged article list for one article kind, chosen by the "type" extra: 2 is shown as topics and
 * anything else as viewpoints. requestThemes sends the current pageIndex and type, and
 * ThemeHttpCallback fills themeList and the adapter. ThemeRefreshListener moves pageIndex, and
 * ThemeItemClickListener opens the tapped article.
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
import com.dalbevo.app.ui.adapter.ThemeListAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThemeActivity extends BaseAppNavbarActivity {

	Context context;
	PullToRefreshListView pullListView;
	int pageIndex = 1;
	ArrayList<ThemeBean> themeList;
	ThemeListAdapter adapter;
  private ListView innerListView;

  private int type = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
	  // With no extras, getExtras returns null, the call throws, and type keeps its default of 2.
	  // Extras without a "type" key give 0, which takes the viewpoints title.
	  try {
      type = this.getIntent().getExtras().getInt("type");
    } catch (Exception e) {}
		// themeList exists before the first request goes out, because the response handler appends
		// to it.
		themeList = new ArrayList<ThemeBean>();
		requestThemes();
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_list;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	  if(type == 2){ 
	    navbar.setTitle("题材");
	  } else {
	    navbar.setTitle("观点");
	  }
		pullListView = (PullToRefreshListView) contentContainer
				.findViewById(R.id.pulltorefreshlistview);
		pullListView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_data));
		pullListView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.update_more_data));
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnRefreshListener(new ThemeRefreshListener(this));

		innerListView = pullListView.getRefreshableView();
		// The adapter starts with no data; ThemeHttpCallback later hands it themeList through
		// setThemes.
		adapter = new ThemeListAdapter(context, null);
		innerListView.setAdapter(adapter);
		innerListView.setOnItemClickListener(new ThemeItemClickListener(this));
	}

	/**
	 * Loads article page pageIndex for the current type.
	 */
	final void requestThemes() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", pageIndex);
		params.put("type", type);
		ApiClient.getWithSign(ApiUrls.ARTICLE_LIST_URL, params, new ThemeHttpCallback(this));
	}

}
