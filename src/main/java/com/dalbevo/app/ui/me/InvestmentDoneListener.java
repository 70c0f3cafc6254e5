/*
 * When the navbar's done control is tapped, joins each non-empty key of the investment-style
 * selection map into a comma-separated string. That string is returned as the result extra with
 * result code 1005, and the screen closes.
 */
package com.dalbevo.app.ui.me;

import android.content.Intent;
import android.view.View;

import com.dalbevo.app.ui.navbar.AppNavbarView;

import java.util.Iterator;
import java.util.Map;

class InvestmentDoneListener implements AppNavbarView.NavbarClickListener {
	final InvestmentActivity activity;

	InvestmentDoneListener(InvestmentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.selected = "";
		Iterator<Map.Entry<String, String>> iter = activity.selectedSet.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			Object key = entry.getKey();
			if (key.equals("")) {
				continue;
			}
			activity.selected += key.toString() + ",";
		}
		Intent intent = new Intent();
		// Drops the trailing comma, so "A,B," becomes "A,B"; an empty selection returns an empty
		// string.
		if (activity.selected.length() > 0) {
			intent.putExtra("result", activity.selected.substring(0,
					(activity.selected.length() - 1)));
		} else {
			intent.putExtra("result", "");
		}
		activity.setResult(1005, intent);
		activity.finish();
	}
}
