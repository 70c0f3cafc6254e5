/*
 * Is registered as the item-click listener of DakaVideoActivity's list and keeps a reference to
 * that activity.
 */
package com.dalbevo.app.ui.video;

import android.view.View;
import android.widget.AdapterView;

class DakaVideoItemClickListener implements AdapterView.OnItemClickListener {
	final DakaVideoActivity activity;
	
	DakaVideoItemClickListener(DakaVideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
