package com.dalbevo.app.ui.video;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item taps are accepted but do nothing.
 */
class DakaVideoItemClickListener implements AdapterView.OnItemClickListener {
	final DakaVideoActivity activity;
	
	DakaVideoItemClickListener(DakaVideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }
}
