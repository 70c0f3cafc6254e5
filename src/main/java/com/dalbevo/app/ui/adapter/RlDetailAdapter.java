/*
 * Shows RlBean entries as rows of title and content. The rows come from the list given to the
 * constructor or to setItems.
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

import java.util.ArrayList;

public class RlDetailAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<RlBean> items;
	
	

	public RlDetailAdapter(Context context,ArrayList<RlBean> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.rl_detail_list_item, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.rl_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.rl_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem returns null only when items is unset, and getCount is zero then, so no row is
		// bound.
		final RlBean r = (RlBean) getItem(position);
		holder.titleView.setText(r.getTitle());
		holder.contentView.setText(r.getContent());

		return convertView;
	}

	/**
	 * Only the reference is replaced. The list shows the new rows once it is told the data
	 * changed.
	 */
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

	/**
	 * Holds a row's title and content views so that recycled rows skip lookups.
	 */
	private class ViewHolder {
		public TextView titleView;
		public TextView contentView;
	}

}
