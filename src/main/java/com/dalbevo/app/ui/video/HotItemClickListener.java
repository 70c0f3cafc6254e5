package com.dalbevo.app.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

/**
 * Opens the video detail screen for a row of the fragment's hot list, passing the item's fields as
 * extras.
 */
class HotItemClickListener
        implements AdapterView.OnItemClickListener {

    final VideoMainFragment fragment;

    HotItemClickListener(VideoMainFragment videofragment) {
        fragment = videofragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Position i indexes hotVideos directly, so the adapter's rows must stay in the same order
        // as that list.
        bundle.putString("vid", fragment.hotVideos.get(i).getVid());
        // A "type" extra of 1 tells the detail screen to show the fields passed here.
        bundle.putInt("type", 1);
        bundle.putString("video_title", fragment.hotVideos.get(i).getTitle());
        bundle.putString("video_from", fragment.hotVideos.get(i).getFrom());
        bundle.putString("video_url", fragment.hotVideos.get(i).getUrl());
        bundle.putString("video_read", fragment.hotVideos.get(i).getReadnum());
        bundle.putString("video_icon", fragment.hotVideos.get(i).getThumb());
        IntentUtils.startActivity(fragment.getActivity(), VideoDetailActivity.class, bundle);
    }
}
