/*
 * Shows one morning report (title, time and HTML body) above its comment list, with the same
 * bottom bar as the other detail screens. initData sends ARTICLE_DATA_URL either the aid from the
 * extras or type 4 for the latest report, and hands the reply to MorningDetailHandler, which is
 * built with this activity. showReport renders theme once it is set. requestComments asks for the
 * current page of comments on articleId, so articleId has to be known first.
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
 * A morning report with its comments: the one of extra "aid", or the latest when none is given.
 */
public class MorningDetailActivity extends BaseAppNavbarActivity {

	Context context;
	String articleId;
	// Favourite kind of the report.
	String type = "article";
	/**
	 * The loaded report; showReport reads its title, ctime and content, so it must be set first.
	 */
	ThemeBean theme;

	PullToRefreshListView refreshListView;
	ListView listView;
	CommentAdapter commentAdapter;
	ArrayList<CommentBean> comments = new ArrayList<CommentBean>();
	/**
	 * Comment page that requestComments sends; it starts at 1.
	 */
	int page = 1;
	/**
	 * Kept as a field, unlike in the other detail screens, so it stays reachable after initData.
	 */
	BottomCommentView bottomView;

	private TextView titleView;
	private TextView timeView;
	private TextView contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Without extras articleId stays null, which makes initData ask for the latest report.
			articleId = bundle.getString("aid");
		}
		// articleId is read before super.onCreate, so it is ready if the base class runs initData
		// from there.
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.morning_detail_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("早报");
		refreshListView = (PullToRefreshListView) contentContainer.findViewById(R.id.pulltorefreshlistview);
		// The list can be pulled at both ends; MorningRefreshListener decides what each pull
		// loads.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new MorningRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		// Position 0 is the report and 1 the comment label, so the comments start at 2.
		View header = View.inflate(context, R.layout.article_header, null);
		titleView = (TextView) header.findViewById(R.id.title_tv);
		timeView = (TextView) header.findViewById(R.id.time_tv);
		contentView = (TextView) header.findViewById(R.id.content_tv);
		listView.addHeaderView(header);
		listView.addHeaderView(View.inflate(context, R.layout.comment_label_header, null));
		commentAdapter = new CommentAdapter(context, comments);
		listView.setAdapter(commentAdapter);

		bottomView = (BottomCommentView) contentContainer.findViewById(R.id.bottom_comment_view);
		bottomView.setOnCommentClickListener(new MorningCommentListener(this));
		bottomView.setOnCollectClickListener(new MorningFavoriteListener(this));
		bottomView.setOnCommentIconClickListener(new MorningScrollListener(this));
		bottomView.setOnShareClickListener(new MorningShareListener(this));

		// Without an aid the server answers the latest report of article type 4; the comments are
		// requested once the reply gives the aid.
		Map<String, Object> params = new HashMap<String, Object>();
		if (articleId != null) {
			params.put("aid", articleId);
		} else {
			params.put("type", 4);
		}
		ApiClient.getWithSign(ApiUrls.ARTICLE_DATA_URL, params, new MorningDetailHandler(this));
	}

	void showReport() {
		titleView.setText(theme.getTitle());
		// ctime is a seconds string shown as "yyyy-MM-dd HH:mm"; "1709568000", for example, gives
		// "2024-03-05 00:00" in UTC+8.
		timeView.setText(DateUtils.formatSecondsStringToDateTime(theme.getCtime()));
		// The body is HTML; Html.fromHtml turns it into styled text for the TextView.
		contentView.setText(Html.fromHtml(theme.getContent()));
	}

	void requestComments() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		// The comment kind is the literal "article", the same value as the type field.
		params.put("type", "article");
		// A null articleId would go out as the aid, so call this only once articleId is known.
		params.put("aid", articleId);
		ApiClient.getWithSign(ApiUrls.COMMENT_LIST_URL, params, new MorningCommentsHandler(this));
	}

}
