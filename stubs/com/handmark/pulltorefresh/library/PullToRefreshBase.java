// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh), which no registry serves.
// Written from the app's callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout with a label above (or, when pulling up, below) the inner list. Dragging
 * down at the list's top, or up at its end, and letting go calls the listener; the label shows
 * until onRefreshComplete. No row is added to the inner list.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** BOTH, the only mode the app asks for: pull down at the top and pull up at the end. */
	public enum Mode {
		BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** The texts shown while pulling and while refreshing. */
	public class LoadingLabels {
		CharSequence pulling = "下拉刷新";
		CharSequence refreshing = "正在加载...";

		public void setPullLabel(CharSequence text) {
			pulling = text;
		}

		public void setRefreshingLabel(CharSequence text) {
			refreshing = text;
		}
	}

	private final T refreshableView;
	private final TextView label;
	private final LoadingLabels labels = new LoadingLabels();
	private final int touchSlop;
	private OnRefreshListener2<T> listener;
	private float downY;
	private boolean dragging;
	private boolean pullUp;
	private boolean refreshing;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setPadding(pad, pad, pad, pad);
		label.setVisibility(GONE);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The XML attributes (divider, numColumns...) go to the inner view, but not the wrapper's id.
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(View.generateViewId());
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Both ways are always on: some screens that page set no mode, as the real library reads it from the layout. */
	public void setMode(Mode mode) {
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void onRefreshComplete() {
		refreshing = false;
		label.setVisibility(GONE);
	}

	public LoadingLabels getLoadingLayoutProxy() {
		return labels;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (track(ev) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			dragging = false;
			float dy = ev.getY() - downY;
			// Any release past the slop in the pull's direction refreshes; the library needs a
			// pull past its header's height. With no listener set this throws; the library checks
			// for null.
			if (action == MotionEvent.ACTION_UP && (pullUp ? dy < 0 : dy > 0)) {
				refreshing = true;
				label.setText(labels.refreshing);
				if (pullUp) {
					listener.onPullUpToRefresh(this);
				} else {
					listener.onPullDownToRefresh(this);
				}
			} else {
				label.setVisibility(GONE);
			}
		}
		return true;
	}

	/** Starts a pull once the finger has moved past the slop at the list's top (down) or end (up). */
	private boolean track(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (!dragging && !refreshing && Math.abs(dy) > touchSlop) {
				pullUp = dy < 0;
				dragging = pullUp ? atEnd() : atStart();
				if (dragging) {
					removeView(label);
					addView(label, pullUp ? 1 : 0);
					label.setText(labels.pulling);
					// The label just appears; the library slides its header out with the finger.
					label.setVisibility(VISIBLE);
				}
			}
			break;
		}
		return dragging;
	}

	private boolean atStart() {
		AbsListView list = (AbsListView) refreshableView;
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getListPaddingTop());
	}

	private boolean atEnd() {
		AbsListView list = (AbsListView) refreshableView;
		int n = list.getChildCount();
		return n == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(n - 1).getBottom() <= list.getHeight() - list.getListPaddingBottom());
	}
}
