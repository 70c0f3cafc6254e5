package com.dalbevo.app.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

/**
 * Opens the detail screen with type 1 and all fields it needs to show the video without waiting
 * for a request.
 */
class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoActivity activity;
	
	VideoItemClickListener(VideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        Bundle bundle = new Bundle();
        // arg2 indexes videoList, so the adapter must show the same list in the same order.
        bundle.putString("vid", activity.videoList.get(arg2).getVid());
        bundle.putInt("type", 1);
        bundle.putString("video_title", activity.videoList.get(arg2).getTitle());
        bundle.putString("video_from", activity.videoList.get(arg2).getFrom());
        bundle.putString("video_url", activity.videoList.get(arg2).getUrl());
        bundle.putString("video_read", activity.videoList.get(arg2).getReadnum());
        bundle.putString("video_icon", activity.videoList.get(arg2).getThumb());
        IntentUtils.startActivity(activity, VideoDetailActivity.class, bundle);
    }
}
