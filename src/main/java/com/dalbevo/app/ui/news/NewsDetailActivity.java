/*
 * Shows one article (title, time and HTML body) above its comment list, with a bottom bar for
 * commenting, favouriting, jumping to the comments and sharing. initData asks ARTICLE_DATA_URL for
 * the article by the aid from the extras and, without waiting, asks for the first comment page;
 * both replies go to callbacks built with this activity. showArticle renders theme and retitles
 * the screen from themeType, so both must be set before it runs. The screen starts with the title
 * 资讯 and keeps it for any themeType other than "2" or "3".
 */
package com.dalbevo.app.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.CommentBean;
import com.dalbevo.app.model.bean.ThemeBean;
import com.dalbevo.app.ui.adapter.CommentAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.DateUtils;
import com.dalbevo.app.ui.view.BottomCommentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One article (题材, 观点 or a banner article) with its comments.
 */
public class NewsDetailActivity extends BaseAppNavbarActivity {

	Context context;
	String articleId;
	/**
	 * The "hot" extra, which is "1" for articles opened from the banner and null when the extra is
	 * absent.
	 */
	String hot;
	// Comment and favourite kind of every article.
	String type = "article";
	ThemeBean theme;
	/**
	 * Article type as a string; only "2" and "3" change the title.
	 */
	String themeType;

	PullToRefreshListView refreshListView;
	ListView listView;
	CommentAdapter commentAdapter;
	ArrayList<CommentBean> comments = new ArrayList<CommentBean>();
	/**
	 * Comment page that requestComments sends; it starts at 1.
	 */
	int page = 1;

	private TextView titleView;
	private TextView timeView;
	private TextView contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		Bundle bundle = getIntent().getExtras();
		// Without extras, articleId and hot stay null, and both requests go out with a null aid.
		if (bundle != null) {
			articleId = bundle.getString("aid");
			hot = bundle.getString("hot");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.news_detail_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("资讯");
		refreshListView = (PullToRefreshListView) contentContainer.findViewById(R.id.pulltorefreshlistview);
		// The list can be pulled at both ends; NewsDetailRefreshListener decides what each pull
		// loads.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new NewsDetailRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		// Position 0 is the article and 1 the comment label, so the comments start at 2.
		View header = View.inflate(context, R.layout.article_header, null);
		titleView = (TextView) header.findViewById(R.id.title_tv);
		timeView = (TextView) header.findViewById(R.id.time_tv);
		contentView = (TextView) header.findViewById(R.id.content_tv);
		listView.addHeaderView(header);
		listView.addHeaderView(View.inflate(context, R.layout.comment_label_header, null));
		commentAdapter = new CommentAdapter(context, comments);
		listView.setAdapter(commentAdapter);

		BottomCommentView bottomView = (BottomCommentView) contentContainer.findViewById(R.id.bottom_comment_view);
		bottomView.setOnCommentClickListener(new NewsDetailCommentListener(this));
		bottomView.setOnCollectClickListener(new NewsDetailFavoriteListener(this));
		bottomView.setOnCommentIconClickListener(new NewsDetailScrollListener(this));
		bottomView.setOnShareClickListener(new NewsDetailShareListener(this));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aid", articleId);
		ApiClient.getWithSign(ApiUrls.ARTICLE_DATA_URL, params, new NewsDetailHttpCallback(this));
		requestComments();
	}

	/**
	 * Titles the screen by the article's type (2 题材, 3 观点) and shows the article.
	 */
	void showArticle() {
		// For example, themeType "3" gives the title 观点, while null or "4" leaves the current
		// title in place.
		if ("2".equals(themeType)) {
			navbar.setTitle("题材");
		} else if ("3".equals(themeType)) {
			navbar.setTitle("观点");
		}
		titleView.setText(theme.getTitle());
		// ctime is a seconds string shown as "yyyy-MM-dd HH:mm".
		timeView.setText(DateUtils.formatSecondsStringToDateTime(theme.getCtime()));
		contentView.setText(Html.fromHtml(theme.getContent()));
	}

	void requestComments() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		// Sends the type field, "article", as the comment kind.
		params.put("type", type);
		params.put("aid", articleId);
		ApiClient.getWithSign(ApiUrls.COMMENT_LIST_URL, params, new CommentListHttpCallback(this));
	}

}
