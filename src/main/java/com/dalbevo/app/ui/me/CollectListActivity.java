/*
 * Shows the user's favourites in a pull-to-refresh list. onResume resets page to 1 and calls
 * loadCollects, which sends page and uid in a signed GET. CollectListCallback,
 * CollectRefreshListener and CollectItemClickListener each receive this activity, through which
 * they can reach its package-visible page, collects and adapter.
 */
package com.dalbevo.app.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.CollectBean;
import com.dalbevo.app.ui.adapter.CollectAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectListActivity extends BaseAppNavbarActivity {
    Context context;
    PullToRefreshListView refreshListView;
    private ListView listView;
    private UserPrefs userPrefs;
    int page = 1;
    private String uid = "";//用户id
    CollectAdapter adapter;
    ArrayList<CollectBean> collects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // collects and uid are set before super.onCreate, so they exist for anything the base
        // class runs during that call.
        context = this;
        userPrefs = new UserPrefs(context);
        uid = userPrefs.getUid();
        collects = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        navbar.setTitle("收藏");
        refreshListView =(PullToRefreshListView) contentContainer.findViewById(R.id.pulltorefreshlistview);
        refreshListView.setOnRefreshListener(new CollectRefreshListener(this));
        listView = refreshListView.getRefreshableView();
        // The adapter starts with no data.
        adapter = new CollectAdapter(context,null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CollectItemClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground, including the first after onCreate, restarts from page
        // 1.
        page = 1;
        loadCollects();
    }

    /**
     * 加载收藏列表
     */
    final void loadCollects() {
        Map<String, Object> params=new HashMap<String, Object>();
        // page is read at call time, so callers set it before calling.
        params.put("page", page);
        params.put("uid",uid);
        ApiClient.getWithSign(ApiUrls.COLLECTION_LIST_URL, params, new CollectListCallback(this));
    }
}
