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

    HotItemClickListener(VideoMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes hotVideos directly, so the adapter's rows must stay in the same
        // order as that list.
        bundle.putString("vid", fragment.hotVideos.get(position).getVid());
        // A "type" extra of 1 tells the detail screen to show the fields passed here.
        bundle.putInt("type", 1);
        bundle.putString("video_title", fragment.hotVideos.get(position).getTitle());
        bundle.putString("video_from", fragment.hotVideos.get(position).getFrom());
        bundle.putString("video_url", fragment.hotVideos.get(position).getUrl());
        bundle.putString("video_read", fragment.hotVideos.get(position).getReadnum());
        bundle.putString("video_icon", fragment.hotVideos.get(position).getThumb());
        IntentUtils.startActivity(fragment.getActivity(), VideoDetailActivity.class, bundle);
    }
}
