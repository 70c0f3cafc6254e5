/*
 * Builds the video home screen from two grids, for hot and new videos, plus three entries that
 * open VideoActivity with type 1 (hot), 2 (new) or 3 (daka). These types match the titles
 * VideoActivity sets and the list VideoListCallback picks for each type. Each resume requests page
 * 1 of the main list, and its reply goes to VideoMainHttpCallback.
 */
package com.dalbevo.app.ui.video;

import android.os.Bundle;
import android.view.View;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.VideoBean;
import com.dalbevo.app.ui.adapter.VideoAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarFragment;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.view.ScrollViewGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoMainFragment extends BaseAppNavbarFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.video_main_fragment;
    }

    private ScrollViewGridView hotGrid;
    private ScrollViewGridView newGrid;
    VideoAdapter hotAdapter;
    VideoAdapter newAdapter;
    ArrayList<VideoBean> hotVideos;
    ArrayList<VideoBean> newVideos;

    @Override
    public void onResume() {
        // Requested on every resume, so returning from a detail or list screen fetches page 1
        // again.
        loadVideos();
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        navbar.setTitle("投资眼视频");

        // Each grid is a ScrollViewGridView with its own adapter and click listener.
        hotGrid = (ScrollViewGridView) contentContainer.findViewById(R.id.hot_video_gridView);
        hotAdapter = new VideoAdapter(getActivity(), null);
        hotGrid.setAdapter(hotAdapter);
        hotGrid.setOnItemClickListener(new HotItemClickListener(this));

        newGrid = (ScrollViewGridView) contentContainer.findViewById(R.id.new_video_gridView);
        newAdapter = new VideoAdapter(getActivity(), null);
        newGrid.setAdapter(newAdapter);
        newGrid.setOnItemClickListener(new NewVideoItemClickListener(this));

        contentContainer.findViewById(R.id.hot_video_rl).setOnClickListener(this);
        contentContainer.findViewById(R.id.new_video_rl).setOnClickListener(this);
        contentContainer.findViewById(R.id.daka_video_rl).setOnClickListener(this);
    }

    public void loadVideos() {

        Map<String, Object> map = new HashMap<String, Object>();
        // The main list is always requested as page 1; this screen does not page.
        map.put("page", 1);
        ApiClient.getWithSign(ApiUrls.VIDEO_MAIN_LIST_URL, map, new VideoMainHttpCallback(this));

    }

    @Override
    public void onClick(View v) {
        // One bundle is built per click; only the three row ids start an activity, and other views
        // fall to the default case.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        case R.id.daka_video_rl:
            bundle.putInt("type", 3);
            IntentUtils.startActivity(getActivity(), VideoActivity.class, bundle);
            break;
        case R.id.new_video_rl:
            bundle.putInt("type", 2);
            IntentUtils.startActivity(getActivity(), VideoActivity.class, bundle);
            break;
        case R.id.hot_video_rl:
            bundle.putInt("type", 1);
            IntentUtils.startActivity(getActivity(), VideoActivity.class, bundle);
            break;
        default:
            break;
        }
    }

}
