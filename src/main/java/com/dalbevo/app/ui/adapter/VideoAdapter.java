/*
 * Binds a list of VideoBean items to video_list_item rows showing title, source, read value and
 * thumbnail, using the same holder-in-tag recycling as the theme adapter. setVideos only replaces
 * the list reference, so notifyDataSetChanged must follow it for the list to redraw.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.VideoBean;
import com.dalbevo.app.ui.view.CustomImageView;
import com.dalbevo.app.ui.widget.ImageLoader;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {
	private ArrayList<VideoBean> videos;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private Context context;

	public VideoAdapter(Context context, ArrayList<VideoBean> videos) {
		super();
		this.context = context;
		this.videos = videos;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader(this.context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        if (convertView == null) {
			holder = new ViewHolder();
			// Inflating against the parent with attachToRoot false keeps the layout parameters
			// from the XML and leaves adding the row to the list view.
			convertView = inflater.inflate(R.layout.video_list_item, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.video_title_tv);
			holder.fromView = (TextView) convertView.findViewById(R.id.video_from_tv);
			holder.readView = (TextView) convertView.findViewById(R.id.video_read_tv);
			holder.iconView = (CustomImageView) convertView.findViewById(R.id.video_icon_iv);
			convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row reads the list directly, so the list must be non-null and hold this position.
        holder.titleView.setText(videos.get(position).getTitle());
        holder.fromView.setText(videos.get(position).getFrom());
        holder.readView.setText(videos.get(position).getReadnum());
        // The thumbnail goes to a CustomImageView through the adapter's own ImageLoader.
        imageLoader.displayImage(videos.get(position).getThumb(), holder.iconView);
		return convertView;
	}
	
	private class ViewHolder {
		public TextView titleView, fromView, readView;
		public CustomImageView iconView;
	}

	public void setVideos(ArrayList<VideoBean> videos) {
		this.videos = videos;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows instead of throwing.
		return videos != null ? videos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return videos != null ? videos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Row position serves as the id.
		return position;
	}
	
}
