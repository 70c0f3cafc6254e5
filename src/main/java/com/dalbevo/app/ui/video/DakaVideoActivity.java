/*
 * Sets up a titled pull-to-refresh list backed by a ThemeAdapter, with refresh and item-click
 * listeners that each hold this activity.
 */
package com.dalbevo.app.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.adapter.ThemeAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

public class DakaVideoActivity extends BaseAppNavbarActivity {

    private Context context;
    private PullToRefreshListView refreshList;
    private ListView listView;
    private ThemeAdapter adapter;

    /**
     * One-based page counter; DakaVideoRefreshListener sets it to 1 on pull-down and adds one on
     * pull-up.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        navbar.setTitle("早报");
        refreshList = (PullToRefreshListView) contentContainer.findViewById(R.id.pulltorefreshlistview);
        refreshList.setOnRefreshListener(new DakaVideoRefreshListener(this));
        // The refresh wrapper holds the real ListView, which gets the adapter and the click
        // listener.
        listView = (ListView) refreshList.getRefreshableView();
        adapter = new ThemeAdapter(context, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DakaVideoItemClickListener(this));
    }

}
