/*
 * Lets the user pick several investment styles from a grid filled from the comma-separated
 * investment_data string, reusing the industry layout and grid id. The incoming comma-terminated
 * selection is parsed into selectedSet. Each tap toggles a style in both the set and the string.
 * The string is returned with result code 1005 only when the navbar's left button or the last grid
 * item closes the screen.
 */
package com.dalbevo.app.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.adapter.InvestmentAdapter;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

import java.util.HashMap;

/**
 * 投资风格选择
 */
public class InvestmentActivity extends BaseAppNavbarActivity{
    private GridView styleGrid;
    private String styleData = "";//投资风格数据
    String[] styles;
    InvestmentAdapter styleAdapter;
    String selected = "";
    /**
     * Key and value are the same style name, so the map works as a set.
     */
    HashMap<String,String> selectedSet = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Can be null when missing; loadStyles maps that to "".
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
        navbar.setTitle("投资风格");
        navbar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result", selected);
                setResult(1005, intent);
                finish();
            }
        });
        // Must run before the adapter is created, since it builds styles and fills selectedSet.
        loadStyles();
        styleGrid = (GridView) contentContainer.findViewById(R.id.industry_gridView);
        styleAdapter = new InvestmentAdapter(InvestmentActivity.this,styles);
        styleAdapter.setSelected(selectedSet);
        styleGrid.setAdapter(styleAdapter);
        styleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is never toggled; it returns the selection and closes.
                if (position==styles.length-1){
                    Intent intent = new Intent();
                    intent.putExtra("result", selected);
                    setResult(1005, intent);
                    finish();
                }else {
                    if (selectedSet.containsKey(styles[position])){
                        // Example: from an empty selection, tapping X then Y gives X,Y,; tapping X
                        // again leaves Y,.
                        selected = selected.replace( styles[position] + "," ,"");
                        selectedSet.remove(styles[position]);
                    }else{
                        selected = selected + styles[position] + ",";
                        selectedSet.put(styles[position],styles[position]);
                    }
                    styleAdapter.setSelected(selectedSet);
                    // Toggling stays on the screen so several styles can be picked.
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 解析已选风格并读取投资风格数据
     */
    public void loadStyles() {
        if (selected == null) {
            selected = "";
        } else {
            // split drops trailing empty strings, so X,Y, gives X and Y; empty pieces from leading
            // or doubled commas are filtered below.
            String[] selectedArray = selected.split(",");
            for (String s : selectedArray) {
                if (!selectedSet.containsKey(s) && !"".equals(s)){
                    selectedSet.put(s,s);
                }
            }
        }
        styleData = getResources().getString(R.string.investment_data);
        styles = styleData.split(",");
    }
}
