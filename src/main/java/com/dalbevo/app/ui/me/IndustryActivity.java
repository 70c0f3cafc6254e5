/*
 * Lets the user pick several industries from a grid whose entries come from the comma-separated
 * industry_data string. The incoming selection, a comma-terminated string, is parsed into
 * selectedSet. Each tap toggles an entry in both that set and the string, refreshes the adapter
 * and stores the string as a 1005 result. Tapping the last grid item or the navbar's left button
 * returns the string and closes.
 */
package com.dalbevo.app.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.adapter.IndustryAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

import java.util.HashMap;

/**
 * 行业选择
 */
public class IndustryActivity extends BaseAppNavbarActivity{
    private GridView industryGrid;
    private String industryData = "";//行业数据
    String[] industries;
    IndustryAdapter industryAdapter;
    String selected = "";
    /**
     * Used as a set: key and value are the same industry name.
     */
    HashMap<String,String> selectedSet = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Can be null when the key is missing; loadIndustries turns null into "".
            selected = bundle.getString("data");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.industry_activity;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        navbar.setTitle("选择行业");
        navbar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result", selected);
                setResult(1005, intent);
                finish();
            }
        });
        // Must run before the adapter is built, since it creates industries and fills selectedSet.
        loadIndustries();
        industryGrid = (GridView) contentContainer.findViewById(R.id.industry_gridView);
        industryAdapter = new IndustryAdapter(IndustryActivity.this,industries);
        industryAdapter.setSelected(selectedSet);
        industryGrid.setAdapter(industryAdapter);
        industryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is never toggled; it only returns the selection and closes.
                if (position==industries.length-1){
                    Intent intent = new Intent();
                    intent.putExtra("result", selected);
                    setResult(1005, intent);
                    finish();
                }else {
                    if (selectedSet.containsKey(industries[position])){
                        // Example: starting from empty, tapping A then B gives A,B,; tapping A
                        // again removes A, and leaves B,.
                        selected = selected.replace( industries[position] + "," ,"");
                        selectedSet.remove(industries[position]);
                    }else{
                        selected = selected + industries[position] + ",";
                        selectedSet.put(industries[position],industries[position]);
                    }
                    industryAdapter.setSelected(selectedSet);
                    industryAdapter.notifyDataSetChanged();
                    // The result is updated on every toggle, so leaving by system back after
                    // toggling still reports the latest selection with code 1005.
                    Intent intent = new Intent();
                    intent.putExtra("result", selected);
                    setResult(1005, intent);
                }
            }
        });
    }

    /**
     * 解析已选行业并读取行业数据
     */
    public void loadIndustries() {
        if (selected == null) {
            selected = "";
        } else {
            // split drops trailing empty strings, so A,B, yields A and B; empty pieces from
            // leading or doubled commas are skipped by the check below.
            String[] selectedArray = selected.split(",");
            for (String s : selectedArray) {
                if (!selectedSet.containsKey(s) && !"".equals(s)){
                    selectedSet.put(s,s);
                }
            }
        }
        industryData = getResources().getString(R.string.industry_data);
        industries = industryData.split(",");
    }
}
