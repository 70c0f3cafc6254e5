/*
 * Shows one flash news item above its comment list, with a bottom bar for commenting, favouriting,
 * jumping to the comments and sharing. The item's time and text from the launching extras appear
 * at once. initData then asks NEWSFLASH_DATA_URL for the item by nid and COMMENT_LIST_URL for the
 * current comment page, and hands each reply to a callback built with this activity. When the item
 * arrives, showFlashNews puts the server's text and comment switch in place of the extras' ones.
 * The listeners and callbacks are given this activity and can reach its package-private fields.
 */
package com.dalbevo.app.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.CommentBean;
import com.dalbevo.app.model.bean.MorningBean;
import com.dalbevo.app.ui.adapter.CommentAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.view.BottomCommentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One flash item with its comments.
 */
public class FlashNewsDetailActivity extends BaseAppNavbarActivity {

	Context context;
	String newsId;
	private String time;
	String content;
	String isComment;
	MorningBean flashNews;

	PullToRefreshListView refreshListView;
	ListView listView;
	CommentAdapter commentAdapter;
	/**
	 * The list that initData hands to CommentAdapter.
	 */
	ArrayList<CommentBean> comments = new ArrayList<CommentBean>();
	/**
	 * Comment page that requestComments sends; it starts at 1.
	 */
	int page = 1;

	private TextView timeView;
	private TextView contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		// Without extras, newsId, time, content and isComment stay null, and the item request then
		// goes out with a null nid.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			newsId = bundle.getString("aid");
			time = bundle.getString("time");
			content = bundle.getString("content");
			isComment = bundle.getString("iscomment");
		}
		// The fields above are filled before super.onCreate, so they are ready if the base class
		// runs initData from there.
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.flash_news_detail_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("财经快讯");
		refreshListView = (PullToRefreshListView) contentContainer.findViewById(R.id.pulltorefreshlistview);
		// BOTH lets the list be pulled at the top and at the bottom; FlashNewsRefreshListener
		// decides what each pull does.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new FlashNewsRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		// Position 0 is the item and 1 the comment label, so the comments start at 2.
		View header = View.inflate(context, R.layout.flash_news_header, null);
		timeView = (TextView) header.findViewById(R.id.time_tv);
		contentView = (TextView) header.findViewById(R.id.content_tv);
		// The extras' time and text stay on screen until the server's copy arrives.
		timeView.setText(time);
		contentView.setText(content);
		listView.addHeaderView(header);
		listView.addHeaderView(View.inflate(context, R.layout.comment_label_header, null));
		commentAdapter = new CommentAdapter(context, comments);
		listView.setAdapter(commentAdapter);

		BottomCommentView bottomView = (BottomCommentView) contentContainer.findViewById(R.id.bottom_comment_view);
		bottomView.setOnCommentClickListener(new FlashNewsCommentListener(this));
		bottomView.setOnCollectClickListener(new FlashNewsFavoriteListener(this));
		bottomView.setOnCommentIconClickListener(new FlashNewsScrollListener(this));
		bottomView.setOnShareClickListener(new FlashNewsShareListener(this));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nid", newsId);
		ApiClient.getWithSign(ApiUrls.NEWSFLASH_DATA_URL, params, new FlashNewsDetailHttpCallback(this));
		// Comments are requested at once with the newsId from the extras, without waiting for the
		// item's reply.
		requestComments();
	}

	/**
	 * Shows the loaded item; its text and comment switch replace those of the extras.
	 */
	void showFlashNews() {
		// flashNews must be set before this runs; its ctime is shown as the server sends it, with
		// no date formatting, unlike the article screens.
		content = flashNews.getTitle();
		isComment = flashNews.getIscomment();
		timeView.setText(flashNews.getCtime());
		contentView.setText(content);
	}

	void requestComments() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		params.put("type", "newsflash");
		params.put("aid", newsId);
		ApiClient.getWithSign(ApiUrls.COMMENT_LIST_URL, params, new FlashNewsCommentHandler(this));
	}

}
