/*
 * Lists industry names from a string array. A row is highlighted when its name is a key in the
 * selected map. The map is exposed by reference through getSelected and setSelected, so whoever
 * holds it can change which rows are marked. Both branches set a background, so a recycled row
 * never keeps the previous row's highlight.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbevo.app.R;

import java.util.HashMap;

public class IndustryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] items;
	private Context context;
	// 临时存放已选数据的集合
	private HashMap<String, String> selected = new HashMap<String, String>();

	public IndustryAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.industry_item, parent,
					false);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.industry_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 判断是否选中
		if (getSelected().containsKey(items[position])) {
			// 选中，响应变化
			holder.nameView.setBackgroundColor(context.getResources().getColor(
					R.color.finish_bg));
		} else {
			// 未选中，响应默认
			holder.nameView.setBackgroundColor(context.getResources().getColor(
					R.color.white));
		}

		// The name is also the key used to check selection, so duplicate names in items are
		// highlighted or cleared together.
		holder.nameView.setText(items[position]);

		return convertView;
	}

	/**
	 * Holds the single name view of a row.
	 */
	private class ViewHolder {
		public TextView nameView;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the adapter's own map, not a copy. getView checks only its keys and never reads the
	 * values.
	 */
	public HashMap<String, String> getSelected() {
		return selected;
	}

	/**
	 * The new map is used from the next bind onward. Rows on screen change only when they are
	 * bound again.
	 */
	public void setSelected(HashMap<String, String> selected) {
		this.selected = selected;
	}

}
