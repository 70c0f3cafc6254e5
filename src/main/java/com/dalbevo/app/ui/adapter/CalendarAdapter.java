/*
 * Supplies list rows for RlBean entries, each showing a title, content and a day and month label
 * that is the same on every row. Rows come only from the list passed to setItems, and getCount
 * reports zero until then. setDate stores a date string and derives the month and day labels from
 * it. Rows already on screen keep their old labels until the list binds them again.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.RlBean;
import com.dalbevo.app.ui.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private String date;
	private ArrayList<RlBean> items;
	/**
	 * Starts empty rather than null; setDate overwrites it.
	 */
	private String month = "";
	private String day;

	public CalendarAdapter(Context context, List<RlBean> rls) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater
					.inflate(R.layout.calendar_list_item, parent, false);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.desView = (TextView) convertView.findViewById(R.id.news_des);
			holder.dayView = (TextView) convertView
					.findViewById(R.id.news_day);
			holder.monthView = (TextView) convertView
					.findViewById(R.id.news_week);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem returns null only when items is unset, and getCount is then zero, so no row is
		// bound in that state.
		final RlBean r = (RlBean) getItem(position);
		holder.titleView.setText(r.getTitle());
		holder.desView.setText(r.getContent());
		// Integer.parseInt throws NumberFormatException when ctime is not numeric or does not fit
		// in an int.
		long timestamp = Integer.parseInt(r.getCtime());

		// Until setDate is called, day is null and month is empty.
		holder.dayView.setText(day);
		holder.monthView.setText(month);

		return convertView;
	}

	public void setItems(ArrayList<RlBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		public TextView titleView;
		public TextView desView;
		public TextView dayView;
		public TextView monthView;
	}

	public String getDate() {
		return date;
	}

	/**
	 * parseDateToSeconds yields seconds, and the long literal 1000L converts them to milliseconds
	 * in long arithmetic. The month uses Locale.ENGLISH, so it reads as a three-letter English
	 * abbreviation such as "Jan" on any device. The day uses "dd" in the default locale, so the
	 * fifth of a month shows as "05". The date is parsed twice, once for each label.
	 */
	public void setDate(String date) {
		month = DateUtils.formatTimestamp(
				DateUtils.parseDateToSeconds(date) * 1000L,
				new SimpleDateFormat("MMM", Locale.ENGLISH));
		day = DateUtils.formatTimestamp(
				DateUtils.parseDateToSeconds(date) * 1000L,
				new SimpleDateFormat("dd", Locale.getDefault()));
		this.date = date;
	}

}
