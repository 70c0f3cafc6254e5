/*
 * Shows saved entries as rows with a title, a formatted time and a Chinese type label. getView
 * reads the list passed to the constructor or setData directly. The label depends on the type
 * string and, for article entries, also on type1.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.CollectBean;
import com.dalbevo.app.ui.utils.DateUtils;

import java.util.ArrayList;

public class CollectAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<CollectBean> collects;

	boolean editMode = false;

	public CollectAdapter(Context context, ArrayList<CollectBean> collects) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.collects = collects;
	}

	public void setData(ArrayList<CollectBean> collects) {
		this.collects = collects;
	}

	@Override
	public int getCount() {
		return collects != null ? collects.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return collects != null ? collects.get(position) : null;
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
			// Inflating with a null parent means layout_ attributes on the row's root element are
			// not applied.
			convertView = inflater.inflate(R.layout.collect_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.typeView = (TextView) convertView.findViewById(R.id.type_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips all binding, so a recycled row keeps whatever texts it showed before.
		if (collects.get(position) != null) {
			// Concatenating with "" turns a null title into the text "null" instead of passing
			// null.
			holder.titleView.setText(collects.get(position).getTitle() + "");
			// ctime is passed as a string of seconds, and the helper turns it into the displayed
			// date.
			holder.timeView.setText(DateUtils
					.formatSecondsStringToDate(collects.get(position)
							.getCtime()));
			// Article rows label by getType1 from 1 to 4, and any other value as 其他.
			if ("video".equals(collects.get(position).getType())) {
				holder.typeView.setText("视频");
			} else if ("article".equals(collects.get(position).getType())) {
				if ("1".equals(collects.get(position).getType1())) {
					holder.typeView.setText("热门");
				} else if ("2".equals(collects.get(position).getType1())) {
					holder.typeView.setText("题材");
				} else if ("3".equals(collects.get(position).getType1())) {
					holder.typeView.setText("观点");
				} else if ("4".equals(collects.get(position).getType1())) {
					holder.typeView.setText("夜报");
				} else {
					holder.typeView.setText("其他");
				}
			} else if ("newsflash".equals(collects.get(position).getType())) {
				holder.typeView.setText("快讯");
			} else {
				// Because each check calls equals on the constant, a null type also reaches this
				// branch without throwing.
				holder.typeView.setText("其他");
			}
		}

		return convertView;
	}

	/**
	 * Holds a row's three text views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView typeView;
	}

}
