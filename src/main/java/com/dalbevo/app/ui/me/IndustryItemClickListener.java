/*
 * Toggles the tapped industry in the selection map: it is removed if present, otherwise added
 * keyed by itself. The map is then handed to the adapter and the list refreshed so the marks
 * update.
 */
package com.dalbevo.app.ui.me;

import android.view.View;
import android.widget.AdapterView;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
	final IndustryActivity activity;

	IndustryItemClickListener(IndustryActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (activity.selectedSet.containsKey(activity.industries[pos])) {
			activity.selectedSet.remove(activity.industries[pos]);

		} else {
			activity.selectedSet.put(activity.industries[pos],
					activity.industries[pos]);
		}
		activity.industryAdapter.setSelected(activity.selectedSet);
		activity.industryAdapter.notifyDataSetChanged();

	}
}
