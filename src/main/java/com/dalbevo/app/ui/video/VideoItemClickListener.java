/*
 * Opens VideoDetailActivity for a tapped grid cell, passing the video's id, title, source, URL,
 * read count and thumbnail as extras.
 */
package com.dalbevo.app.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoActivity activity;
	
	VideoItemClickListener(VideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // The position indexes videoList, so the adapter must show the same list in the same order.
        bundle.putString("vid", activity.videoList.get(position).getVid());
        // Type 1 tells VideoDetailActivity to read the preview keys below and show them before its
        // own detail request answers.
        bundle.putInt("type", 1);
        // These keys must match the ones VideoDetailActivity reads.
        bundle.putString("video_title", activity.videoList.get(position).getTitle());
        bundle.putString("video_from", activity.videoList.get(position).getFrom());
        bundle.putString("video_url", activity.videoList.get(position).getUrl());
        bundle.putString("video_read", activity.videoList.get(position).getReadnum());
        bundle.putString("video_icon", activity.videoList.get(position).getThumb());
        IntentUtils.startActivity(activity, VideoDetailActivity.class, bundle);
    }
}
