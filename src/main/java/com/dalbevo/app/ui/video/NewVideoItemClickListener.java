package com.dalbevo.app.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

/**
 * Opens the video detail screen for a row of the fragment's newest list, with the same extras as
 * hot items.
 */
class NewVideoItemClickListener
        implements AdapterView.OnItemClickListener {

    /**
     * The list is read from the fragment on each click, so a replaced newVideos is seen without
     * recreating this listener.
     */
    final VideoMainFragment fragment;

    NewVideoItemClickListener(VideoMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes newVideos directly, so the adapter must show exactly that list in
        // that order.
        bundle.putString("vid", fragment.newVideos.get(position).getVid());
        // These keys and the type value 1 must match what VideoDetailActivity reads.
        bundle.putInt("type", 1);
        bundle.putString("video_title", fragment.newVideos.get(position).getTitle());
        bundle.putString("video_from", fragment.newVideos.get(position).getFrom());
        bundle.putString("video_url", fragment.newVideos.get(position).getUrl());
        bundle.putString("video_read", fragment.newVideos.get(position).getReadnum());
        bundle.putString("video_icon", fragment.newVideos.get(position).getThumb());
        // getActivity() is null while the fragment is detached, so clicks must only arrive while
        // it is attached.
        IntentUtils.startActivity(fragment.getActivity(), VideoDetailActivity.class, bundle);
    }
}
