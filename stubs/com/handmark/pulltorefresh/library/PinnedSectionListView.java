// Stand-in for the PinnedSectionListView shipped with the app's PullToRefresh library, which no
// registry serves in the form the app calls. Written from the app's callers (SectionAdapter).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that draws the header of the section at the top over the rows, pushed up by the next
 * header as it comes near. The adapter says which view types are headers.
 */
public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter {
		/** Whether rows of this view type are section headers that pin. */
		boolean isItemViewTypePinned(int viewType);
	}

	private View pinnedView;
	private int pinnedType;

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The pinned header is only drawn: touches on it reach the rows beneath, unlike the library
	 * view, which passes them to the header.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		int first = getFirstVisiblePosition();
		int section = first;
		while (section >= 0 && !isPinned(adapter, section)) {
			section--;
		}
		if (section < 0) {
			return;
		}
		// Bound again on every draw, so the pinned header follows data changes.
		int type = adapter.getItemViewType(section);
		pinnedView = adapter.getView(section, type == pinnedType ? pinnedView : null, this);
		pinnedType = type;
		ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
		int offset = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (isPinned(adapter, first + i)) {
				offset = Math.min(0, getChildAt(i).getTop() - getPaddingTop() - pinnedView.getHeight());
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		pinnedView.draw(canvas);
		canvas.restore();
	}

	private boolean isPinned(ListAdapter adapter, int position) {
		ListAdapter inner = adapter instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
		return inner instanceof PinnedSectionListAdapter && position < adapter.getCount()
				&& ((PinnedSectionListAdapter) inner).isItemViewTypePinned(adapter.getItemViewType(position));
	}
}
