/*
 * Shows one day's calendar entries in a list and lets the user step one day back or forward. It
 * starts from the response text, row index and date handed over by RlItemClickListener. initData
 * parses that text into rlList and scrolls to the chosen row. Each before or after tap shifts
 * selectedDate, updates the date label and requests that day. RlDetailHandler then swaps the
 * fetched items into the adapter.
 */
package com.dalbevo.app.ui.rl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.RlBean;
import com.dalbevo.app.model.object.RlObject;
import com.dalbevo.app.ui.adapter.RlDetailAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RlDetailActivity extends BaseAppNavbarActivity implements View.OnClickListener {

    Context context;
    private ListView listView;
    RlDetailAdapter adapter;

    /**
     * Raw response text from the previous screen. parseRlJson parses it once during initData.
     */
    private String rlJson = null;
    private ArrayList<RlBean> rlList;
    /**
     * Row to scroll to on open. It stays 0 when the extra is absent.
     */
    private int selectIndex = 0;

    private TextView timeTextView;
    /**
     * Date text shown in the header. It is also the base for each one-day shift.
     */
    private String selectedDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.rl_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, which calls initData, so they must be ready by
        // then. Missing extras are ignored and the defaults stay.
        context = this;
        try {
            Bundle bundle = this.getIntent().getExtras();
            rlJson = bundle.getString("rljson");
            selectIndex = bundle.getInt("select");
            selectedDate = bundle.getString("selectdate");
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    public void parseRlJson() {
        // rlList stays null when no text was passed or when parsing throws. In that case the
        // adapter is constructed with null.
        if (rlJson != null) {
            try {
                rlList = JSONObject.parseObject(rlJson, RlObject.class).getData();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        navbar.setTitle("财经日历");
        parseRlJson();
        listView = (ListView) contentContainer.findViewById(R.id.listView);
        adapter = new RlDetailAdapter(context, rlList);
        listView.setAdapter(adapter);
        // Scrolls straight to the row the user tapped on the calendar screen.
        listView.setSelection(selectIndex);

        contentContainer.findViewById(R.id.before_tv).setOnClickListener(this);
        contentContainer.findViewById(R.id.after_tv).setOnClickListener(this);
        timeTextView = (TextView) contentContainer.findViewById(R.id.time_tv);
        timeTextView.setText(selectedDate);
    }
    
    private void changeDate(String t, int day){
    	// selectedDate is replaced by the shifted value, so the next tap shifts from the new date
    	// rather than the opening one.
    	selectedDate = DateUtils.shiftDate(t, day);
        timeTextView.setText(selectedDate);

        Map<String, Object> params = new HashMap<String, Object>();
        // The new date is sent as ntime, converted with DateUtils.parseDateToSeconds. This is the
        // same parameter that RlMainFragment.loadDayDetail sends.
        params.put("ntime", DateUtils.parseDateToSeconds(selectedDate));
        ApiClient.getWithSign(ApiUrls.CALENDAR_DATA_URL, params, new RlDetailHandler(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.before_tv:                    
                changeDate(selectedDate, -1);
                break;
            case R.id.after_tv:                    
                changeDate(selectedDate, 1);
                break;
        }
    }
}
