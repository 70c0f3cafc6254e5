/*
 * Feeds a list view from a list of ThemeBean items, inflating theme_item rows and reusing them
 * through a holder stored in each row's tag, so the child lookups run once per row view. The
 * constructor derives several pixel sizes from the screen width. getView fills the text fields,
 * formats the creation time as an age, passes the thumbnail to a per-adapter ImageLoader and fills
 * the read count from a string resource. setThemes only swaps the list reference, so callers must
 * call notifyDataSetChanged afterwards for the rows to refresh.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.ThemeBean;
import com.dalbevo.app.ui.utils.DateUtils;
import com.dalbevo.app.ui.widget.ImageLoader;

import java.util.ArrayList;

/**
 * Theme list of ThemeActivity: each item's picture, title, summary, age and read count.
 */
public class ThemeListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ThemeBean> themes;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	boolean loaded = false;
	/**
	 * Defaults in pixels; the constructor overwrites all three from the screen width.
	 */
	int coverHeight = 130;
	int bigItemHeight = 80;
	int smallItemHeight = 80;
	private LayoutParams coverParams, bigItemParams, smallItemParams;

	public ThemeListAdapter(Context context, ArrayList<ThemeBean> themes) {
		this.context = context;
		 int screenWidth = ((WindowManager) context
		 .getSystemService(Context.WINDOW_SERVICE))
		 .getDefaultDisplay().getWidth();
		 // Cover height is 30% of the screen width, with integer division truncating, e.g. a 1080
		 // px screen gives 1080*180/600 = 324.
		 coverHeight = screenWidth * 180 / 600;
		 // Floor for narrow screens: a 300 px width would give 90, which is raised to 120.
		 if (coverHeight < 120) {
		 coverHeight = 120;
		 }
		 // e.g. a 1080 px width gives 1080*139/210 = 714 after truncation.
		 bigItemHeight = screenWidth * 139 / 210;
		 // A third of the width scaled by 140/196, e.g. 1080 gives 360*140/196 = 257.
		 smallItemHeight = (screenWidth / 3) * 140 / 196;
		 coverParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, coverHeight);
		 bigItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bigItemHeight);
		 // Splits the screen width minus 30 px into three columns, e.g. (1080-30)/3 = 350.
		 smallItemParams = new LinearLayout.LayoutParams((screenWidth - 30) / 3, smallItemHeight);
		inflater = LayoutInflater.from(context);
		this.themes = themes;
		imageLoader = new ImageLoader(context);
	}

	public void setThemes(ArrayList<ThemeBean> themes) {
		this.themes = themes;
	}

	@Override
	public int getCount() {
		// A null list reads as zero rows rather than throwing.
		return themes != null ? themes.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return themes != null ? themes.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list is reordered or
		// replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view already carries its holder in the tag, so the findViewById calls run
		// only when a new row is inflated.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.theme_item, null);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.summaryView = (TextView) convertView.findViewById(R.id.summary_tv);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.readCountView = (TextView) convertView.findViewById(R.id.read_count_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Indexing the list directly needs a non-null list that holds this position; the list view
		// only asks for positions below getCount.
		holder.titleView.setText(themes.get(position).getTitle());
		holder.summaryView.setText(themes.get(position).getSummary());
		// DateUtils renders the creation time relative to now.
		holder.timeView.setText(DateUtils.formatTimeAgo(themes.get(position).getCtime()));
		
		imageLoader.displayImage(themes.get(position).getThumb(), holder.iconView);
		// The read number is substituted into the home_read_count format string.
		SpannableString readCountString = new SpannableString(context.getString(R.string.home_read_count, themes.get(position).getReadnum()));
		holder.readCountView.setText(readCountString);
		return convertView;
	}

	private class ViewHolder {
		private TextView titleView, timeView, summaryView, extraView, readCountView;
		private ImageView iconView;
	}
}
