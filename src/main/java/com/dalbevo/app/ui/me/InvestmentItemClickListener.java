/*
 * Toggles the tapped investment style in the selection map: it is removed if present, otherwise
 * added keyed by itself. The adapter then gets the map and redraws the list.
 */
package com.dalbevo.app.ui.me;

import android.view.View;
import android.widget.AdapterView;

class InvestmentItemClickListener implements AdapterView.OnItemClickListener {
	final InvestmentActivity activity;

	InvestmentItemClickListener(InvestmentActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (activity.selectedSet.containsKey(activity.styles[pos])) {
			activity.selectedSet.remove(activity.styles[pos]);

		} else {
			activity.selectedSet.put(activity.styles[pos], activity.styles[pos]);
		}
		activity.styleAdapter.setSelected(activity.selectedSet);
		activity.styleAdapter.notifyDataSetChanged();

	}
}
