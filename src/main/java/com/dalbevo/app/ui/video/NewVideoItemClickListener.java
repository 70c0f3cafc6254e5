package com.dalbevo.app.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

/**
 * Opens the video detail screen for a row of the fragment's newest list, with the same extras as hot
 * items except "type".
 */
class NewVideoItemClickListener
        implements AdapterView.OnItemClickListener {

    final VideoMainFragment fragment;

    NewVideoItemClickListener(VideoMainFragment videomainfragment) {
        fragment = videomainfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Position i indexes newVideos directly, so the adapter must show exactly that list in
        // that order.
        bundle.putString("vid", fragment.newVideos.get(i).getVid());
        bundle.putInt("type", 1);
        bundle.putString("video_title", fragment.newVideos.get(i).getTitle());
        bundle.putString("video_from", fragment.newVideos.get(i).getFrom());
        bundle.putString("video_url", fragment.newVideos.get(i).getUrl());
        bundle.putString("video_read", fragment.newVideos.get(i).getReadnum());
        bundle.putString("video_icon", fragment.newVideos.get(i).getThumb());
        IntentUtils.startActivity(fragment.getActivity(), VideoDetailActivity.class, bundle);
    }
}
