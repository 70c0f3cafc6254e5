/*
 * Binds a sectioned list of MorningBean entries. Header rows show a formatted date. Item rows show
 * a styled title, comment and read counts, a time and action views. At most one item title is
 * expanded at a time, tracked by expandedPosition. A title click toggles it, refreshes the list
 * and reports to the listener, and binding the expanded row marks its bean as read. Click
 * listeners are created on every bind, so each holds the bean currently shown in its row.
 */
package com.dalbevo.app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.SectionItem;
import com.dalbevo.app.model.bean.MorningBean;
import com.dalbevo.app.ui.utils.DateUtils;
import com.dalbevo.app.ui.view.EllipsizingTextView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class MorningAdapter extends SectionAdapter<MorningBean> {

	/**
	 * -1 means no row is expanded. Any other value is a list position, and header rows are counted
	 * in it.
	 */
	private int expandedPosition = -1;

	private OnMorningActionListener listener;

	public MorningAdapter(Context context, List<SectionItem<MorningBean>> items) {
		super(context, R.layout.home_item, R.layout.home_section, items);
	}

	public static interface OnMorningActionListener {
		void onShare(MorningBean morning);

		void onFavor(MorningBean morning);

		void onComment(MorningBean morning);

		void onTitleClick(MorningBean morning);
	}

	public void setListener(OnMorningActionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			// The context is cast to Activity, so the adapter must be built with an Activity
			// context or this throws ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// The row type picks the layout. An item holder fills only the item fields and a
			// header holder fills only sectionTitleView. With two view types the list recycles a
			// view only into rows of the same type.
			int rowType = getItemViewType(position);

			if (rowType == SectionItem.TYPE_ITEM) {
				convertView = inflater.inflate(itemLayoutRes, parent, false);
				holder = new ViewHolder();
				holder.titleView = (EllipsizingTextView) convertView
						.findViewById(R.id.home_title);
				holder.shareView = (TextView) convertView
						.findViewById(R.id.home_share);
				holder.favorView = (TextView) convertView
						.findViewById(R.id.home_favor);
				holder.commentCountView = (TextView) convertView
						.findViewById(R.id.home_comment_count);
				holder.readCountView = (TextView) convertView.findViewById(R.id.home_read_count);
				holder.timeView = (TextView) convertView.findViewById(R.id.home_time);
				holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.comment_ly);

			} else {
				convertView = inflater.inflate(sectionLayoutRes, parent, false);
				holder = new ViewHolder();
				holder.sectionTitleView = (TextView) convertView
						.findViewById(R.id.title);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SectionItem<MorningBean> item = getItem(position);
		if (getItemViewType(position) == SectionItem.TYPE_ITEM) {
			int gray = context.getResources().getColor(R.color.dark_gray);
			int countColor = context.getResources().getColor(R.color.commentnum);
			// The formatted string gets two color spans: the first three characters in gray and
			// the rest in the count color. setSpan throws if the text is shorter than three
			// characters.
			SpannableString commentCountText = new SpannableString(context.getString(R.string.rolling_main_comment,item.getData().getCommentnum()));
			commentCountText.setSpan(new ForegroundColorSpan(gray), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			commentCountText.setSpan(new ForegroundColorSpan(countColor), 3, commentCountText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.commentCountView.setText(commentCountText);
			SpannableString readCountText = new SpannableString(
					context.getString(R.string.home_read_count, item.getData().getReadnum()));
			readCountText.setSpan(new ForegroundColorSpan(gray), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// This span ends one character before the end, so the last character keeps the view's
			// default color.
			readCountText.setSpan(new ForegroundColorSpan(countColor), 3, readCountText.length() - 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.readCountView.setText(readCountText);
			// substring(10) drops the first ten characters of ctime's string form. For example, a
			// 16-character value shows its last 6 characters, and a value shorter than 10
			// characters throws StringIndexOutOfBoundsException.
			String timestamp = item.getData().getCtime() + "";

			String time = timestamp.substring(10);
			String text = item.getData().getTitle();

			holder.timeView.setText(time);
			SpannableString titleText = new SpannableString(text);
			boolean isRead = item.getData().isRead;
			String level = item.getData().getLevel();

			// Level 1 is red and bold, 2 red, 3 and any other level black.
			if ("1".equals(level)) {
				int color = getContext().getResources()
						.getColor(R.color.red);
				holder.titleView.setTextColor(color);
				// The bold span covers the whole title, because only the text color is set for the
				// other levels.
				StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
				titleText.setSpan(boldSpan, 0, text.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if ("2".equals(level)) {
				int color = getContext().getResources()
						.getColor(R.color.red);
				holder.titleView.setTextColor(color);
			} else {
				int color = getContext().getResources().getColor(
						R.color.text_black);
				holder.titleView.setTextColor(color);

			}
			holder.titleView.setText(titleText);
			// The position is stored on the title view so TitleClickListener can compare it with
			// expandedPosition.
			holder.titleView.setTag(position);
			// The expanded row allows up to 20 lines and every other row 3. Showing the row
			// expanded is what marks its bean as read.
			if (position == expandedPosition) {
				holder.titleView.setMaxLines(20);
				item.getData().isRead = true;
			} else {
				holder.titleView.setMaxLines(3);
			}

			holder.titleView.setOnClickListener(new TitleClickListener(item.getData()));
			holder.shareView.setOnClickListener(new ShareClickListener(item.getData()));
			holder.commentLayout.setOnClickListener(new CommentClickListener(item.getData()));
		} else {
			// Header rows format the section's time as year-month-day followed by the weekday name
			// in the device locale.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E",
					Locale.getDefault());
			String date = DateUtils.formatTimestamp(
					item.getData().getTimeInMillis(), sdf);
			holder.sectionTitleView.setText(date);
		}

		return convertView;
	}

	/**
	 * Toggles expansion and rebinds all rows so the line limits change. Without a listener, a
	 * click does nothing, not even the expansion.
	 */
	class TitleClickListener implements OnClickListener {
		private MorningBean morning;

		public TitleClickListener(MorningBean morning) {
			this.morning = morning;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// For example, with row 4 expanded, clicking row 4 collapses it to -1, while
				// clicking row 7 moves the expansion to 7.
				if (expandedPosition != (Integer) v.getTag()) {
					expandedPosition = (Integer) v.getTag();
				} else {
					expandedPosition = -1;
				}
				notifyDataSetChanged();
				listener.onTitleClick(morning);
			}
		}

	}

	/**
	 * Forwards a share click for this row's bean when a listener is set.
	 */
	class ShareClickListener implements OnClickListener {
		private MorningBean morning;

		public ShareClickListener(MorningBean morning) {
			this.morning = morning;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onShare(morning);
			}
		}
	}

	class FavorClickListener implements OnClickListener {
		private MorningBean morning;

		public FavorClickListener(MorningBean morning) {
			this.morning = morning;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onFavor(morning);
			}
		}
	}

	/**
	 * Marks the bean as read even when no listener is set. Then it calls onTitleClick before
	 * onComment.
	 */
	class CommentClickListener implements OnClickListener {
		private MorningBean morning;

		public CommentClickListener(MorningBean morning) {
			this.morning = morning;
		}

		@Override
		public void onClick(View v) {
			morning.isRead = true;
			if (listener != null) {
				listener.onTitleClick(morning);
				listener.onComment(morning);
			}
		}
	}

	/**
	 * One holder class serves both row types. The fields for the other type stay null.
	 */
	static class ViewHolder {
		EllipsizingTextView titleView;
		TextView sectionTitleView;
		TextView shareView;
		TextView favorView;
		TextView commentCountView;
		TextView readCountView;
		TextView timeView;
		LinearLayout commentLayout;
	}

}
