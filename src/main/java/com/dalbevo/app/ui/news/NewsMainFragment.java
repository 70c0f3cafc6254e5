/*
 * Home screen fragment that lists flash news grouped into date sections, under a header with a
 * banner and three entry buttons. initData builds the views and a SectionManager and sends the
 * first request. HomeNewsHttpCallback fills news and focusItems page by page and then calls
 * refreshSectionList, which regroups everything and pushes it into the adapter. Pull gestures move
 * page through NewsMainRefreshListener, and row actions arrive through the MorningAdapter listener
 * methods.
 */
package com.dalbevo.app.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.SectionItem;
import com.dalbevo.app.model.SectionManager;
import com.dalbevo.app.model.bean.MorningBean;
import com.dalbevo.app.model.bean.NewsFocusBean;
import com.dalbevo.app.ui.adapter.MorningAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarFragment;
import com.dalbevo.app.ui.utils.DateUtils;
import com.dalbevo.app.ui.utils.DisplayUtil;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.widget.ShufflingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表，以及top 列表
 */
public class NewsMainFragment extends BaseAppNavbarFragment implements
		View.OnClickListener, MorningAdapter.OnMorningActionListener {

	Context context;
	PullToRefreshPinnedSectionListView pullListView;
	private MorningAdapter adapter;
	private ListView listView;

	ShufflingView focusBanner;

	private View gradientView;

	/**
	 * Page sent with the next request; at 1 the response replaces the list instead of appending to
	 * it.
	 */
	int page = 1;// 第几页
	/**
	 * Every loaded page, kept in order and regrouped into sections on each response.
	 */
	List<MorningBean> news = new ArrayList<MorningBean>();
	List<NewsFocusBean> focusItems = new ArrayList<NewsFocusBean>();

	private List<SectionItem<MorningBean>> sectionItems = new ArrayList<SectionItem<MorningBean>>();
	private SectionManager<MorningBean> sectionManager;
	private String currentDate;
	private View focusView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// context is set before super.onCreate, so it is already there for anything the base class
		// runs during its own onCreate.
		context = getActivity();
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.home_list;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("财讯宝");
		gradientView = contentContainer.findViewById(R.id.rollingmain_view_gradient);
		gradientView.setVisibility(View.GONE);
		pullListView = (PullToRefreshPinnedSectionListView) contentContainer.findViewById(R.id.pull_listview);
		pullListView.getLoadingLayoutProxy().setPullLabel(getString(R.string.update_data));
		pullListView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.update_more_data));
		
		// Sections are keyed on each item's ctime, sorted in descending order and trimmed by
		// DateSectionPreHandle to a ten-character prefix.
		sectionManager = new SectionManager<MorningBean>("ctime");
		sectionManager.setSort(SectionManager.DESC);
		sectionManager.setPreHandle(new DateSectionPreHandle(this));

		// BOTH turns on pull-down to reload and pull-up to load the next page.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnRefreshListener(new NewsMainRefreshListener(this));

		listView = pullListView.getRefreshableView();
		listView.setOnItemClickListener(new NewsMainItemClickListener(this));
		adapter = new MorningAdapter(getActivity(), sectionItems);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		listView.addHeaderView(createFocusHeader());
		requestNews();
	}

	private View createFocusHeader() {
		focusView = View.inflate(context, R.layout.news_focus_viewpager, null);
		focusBanner = (ShufflingView) focusView.findViewById(R.id.news_focus);
		focusBanner.setData(context, focusItems);
		// The banner spans the screen width at a 16:6 ratio in integer pixels; a screen 1080
		// pixels wide gives 1080 * 6 / 16 = 405.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.getScreenSize(context).x, DisplayUtil.getScreenSize(context).x * 6 / 16);
		focusBanner.setLayoutParams(lp);
		focusView.findViewById(R.id.zaobao_lr).setOnClickListener(this);
		focusView.findViewById(R.id.ticai_lr).setOnClickListener(this);
		focusView.findViewById(R.id.guandian_rl).setOnClickListener(this);
		return focusView;
	}

	final void refreshSectionList() {
		sectionManager.setDataList(news);
		// sectionItems now points at a new list, so the adapter is refilled through clear and
		// addAll rather than through the reassignment.
		sectionItems = sectionManager.buildWithoutFirst();
		// get(0) needs at least one section item. The first item's ctime is reformatted from the
		// "yyyy-MM-dd HH:mm" pattern to "yyyy-MM-dd E", which adds the day-of-week field.
		currentDate = DateUtils.formatDate(sectionItems.get(0).getData()
				.getCtime() + "", "yyyy-MM-dd HH:mm", "yyyy-MM-dd E");
		if (adapter != null) {
			adapter.clear();
			adapter.addAll(sectionItems);
		}
	}

	public void requestNews() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		ApiClient.getWithSign(ApiUrls.NEWSFLASH_LIST_URL, params, new HomeNewsHttpCallback(this));
	}

	@Override
	public void onShare(MorningBean bean) {
		// Shares with a fixed title, the shared image URL, and the item's own title and share URL.
		share("财讯宝-财经快讯", ApiUrls.SHARE_IMAGE_URL, bean.getTitle(), bean.getShare_url());
	}

	@Override
	public void onFavor(MorningBean bean) {
	}

	@Override
	public void onComment(MorningBean bean) {
		// A null bean opens nothing. Otherwise the item's id, time, counts, title and comment flag
		// travel as extras, with type fixed at 1.
		if (bean != null) {
			Bundle detail = new Bundle();
			detail.putString("aid", bean.getNid());
			detail.putInt("type", 1);
			detail.putString("time", bean.getCtime());
			detail.putString("commentNum", bean.getCommentnum());
			detail.putString("readNum", bean.getReadnum());
			detail.putString("content", bean.getTitle());
			detail.putString("iscomment", bean.getIscomment());
			IntentUtils.startActivity(getActivity(),
					FlashNewsDetailActivity.class, detail);
		}
	}

	@Override
	public void onTitleClick(MorningBean bean) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zaobao_lr:
			IntentUtils.startActivity(getActivity(),
					MorningDetailActivity.class);
			break;
		// The two theme buttons open ThemeActivity with type 2 or type 3; ThemeActivity titles
		// type 2 as topics and any other type as viewpoints.
		case R.id.ticai_lr:
			Bundle extra = new Bundle();
			extra.putInt("type", 2);
			IntentUtils.startActivity(getActivity(), ThemeActivity.class,
					extra);
			break;
		case R.id.guandian_rl:
			Bundle extra2 = new Bundle();
			extra2.putInt("type", 3);
			IntentUtils.startActivity(getActivity(), ThemeActivity.class,
					extra2);
			break;

		default:
			break;
		}
	}

}
