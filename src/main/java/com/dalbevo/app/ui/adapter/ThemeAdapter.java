/*
 * Shows ThemeBean rows with a month abbreviation, a day of month and a title. The rows come from
 * the list passed to setThemes, and getCount is zero before that call. Both date labels are
 * derived on each bind from the entry's ctime, taken as seconds.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.ThemeBean;
import com.dalbevo.app.ui.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ThemeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<ThemeBean> themes;

	public ThemeAdapter(Context context, ArrayList<ThemeBean> themes) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setThemes(ArrayList<ThemeBean> themes) {
		this.themes = themes;
	}

	@Override
	public int getCount() {
		return themes != null ? themes.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return themes != null ? themes.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, layout_ attributes on the row's root element are not applied.
			convertView = inflater.inflate(R.layout.morning_item, null);
			holder.monthView = (TextView) convertView.findViewById(R.id.news_week);
			holder.dayView = (TextView) convertView.findViewById(R.id.news_day);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// ctime must be a decimal string that fits in an int, or parseInt throws
		// NumberFormatException. Because timestamp is a long, timestamp * 1000 is computed in long
		// arithmetic; for example, 1000 seconds gives 1,000,000 milliseconds.
		long timestamp = Integer.parseInt(themes.get(position).getCtime());
		// The month uses Locale.ENGLISH, giving a three-letter English abbreviation on any device.
		// The day uses two digits in the default locale.
		String month = DateUtils.formatTimestamp(timestamp * 1000, new SimpleDateFormat("MMM", Locale.ENGLISH));
		String day = DateUtils.formatTimestamp(timestamp * 1000, new SimpleDateFormat("dd", Locale.getDefault()));
		holder.dayView.setText(day);
		holder.monthView.setText(month);
		holder.titleView.setText(themes.get(position).getTitle());


		return convertView;
	}

	/**
	 * Holds a row's month, day and title views so that recycled rows skip lookups.
	 */
	private class ViewHolder {
		private TextView monthView;
		private TextView dayView;
		private TextView titleView;
	}

}
