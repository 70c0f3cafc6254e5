/*
 * Lists the videos of one category in a pull-to-refresh grid. onCreate reads the category from the
 * "type" extra and requests page 1. VideoListCallback fills videoList and the adapter, and
 * VideoRefreshListener changes the page and requests again. VideoItemClickListener opens the
 * detail screen for the tapped entry.
 */
package com.dalbevo.app.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.VideoBean;
import com.dalbevo.app.ui.adapter.VideoAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends BaseAppNavbarActivity {

    ArrayList<VideoBean> videoList;
    PullToRefreshGridView refreshGrid;
    VideoAdapter adapter;

    Context context;
    int page = 1;
    int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        // Missing extras leave bundle null and throw here. The exception is ignored and type stays
        // 0, for which initData sets no title and VideoListCallback adds no videos.
        try {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type");
        } catch (Exception e) {
        }
        videoList = new ArrayList<VideoBean>();
        // The request goes out before super.onCreate; its callback uses adapter and refreshGrid,
        // which initData assigns.
        loadVideos();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        switch (type) {
        case 1:
            navbar.setTitle("热门视频");
            break;
        case 2:
            navbar.setTitle("最新视频");
            break;
        case 3:
            navbar.setTitle("大咖视频");
            break;

        default:
            break;
        }

        refreshGrid = (PullToRefreshGridView) contentContainer.findViewById(R.id.gridView);
        // BOTH enables pull-down to reload page 1 and pull-up to fetch the next page.
        refreshGrid.setMode(PullToRefreshBase.Mode.BOTH);
        refreshGrid.setOnRefreshListener(new VideoRefreshListener(this));
        gridView = (GridView) refreshGrid.getRefreshableView();
        adapter = new VideoAdapter(context, null);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    private GridView gridView;

    /**
     * Requests the current page of videos for the current type.
     */
    public void loadVideos() {

        Map<String, Object> map = new HashMap<String, Object>();
        // Page 1 makes VideoListCallback clear videoList; higher pages append to it.
        map.put("page", page);
        map.put("type", type);
        ApiClient.getWithSign(ApiUrls.VIDEO_LIST_URL, map, new VideoListCallback(this));
    }

}
