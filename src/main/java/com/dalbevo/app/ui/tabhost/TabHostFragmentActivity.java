/*
 * Main screen with four bottom tabs over one content area. A tap on a tab calls showTab. In a
 * single transaction, showTab hides the current fragment and shows the chosen one, adding it first
 * if it has never been added. It then recolours the tab texts, and current records which tab is
 * shown.
 */
package com.dalbevo.app.ui.tabhost;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.me.MeMainFragment;
import com.dalbevo.app.ui.news.NewsMainFragment;
import com.dalbevo.app.ui.rl.RlMainFragment;
import com.dalbevo.app.ui.video.VideoMainFragment;

/**
 * Main screen: four tabs at the bottom. Each tab's fragment is added on its first visit and then
 * only shown or hidden.
 */
public class TabHostFragmentActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Fragment i belongs to tabs[i]; both arrays keep the order news, rl, video, me.
	 */
	private final Fragment[] fragments = {new NewsMainFragment(), new RlMainFragment(),
			new VideoMainFragment(), new MeMainFragment()};
	private TextView[] tabs;
	/**
	 * -1 means no tab is shown yet, so the first showTab hides nothing.
	 */
	private int current = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabhost_activity);
		tabs = new TextView[] {(TextView) findViewById(R.id.tab_news), (TextView) findViewById(R.id.tab_rl),
				(TextView) findViewById(R.id.tab_video), (TextView) findViewById(R.id.tab_me)};
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		showTab(0);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			// Matches by identity; a view that is not a tab does nothing.
			if (tabs[i] == v) {
				showTab(i);
			}
		}
	}

	private void showTab(int index) {
		// Tapping the tab that is already shown does nothing.
		if (index == current) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (current >= 0) {
			ft.hide(fragments[current]);
			tabs[current].setTextColor(0xff666666);
		}
		// Going from tab 0 to tab 2 for the first time hides fragment 0 and adds fragment 2; going
		// back to tab 0 shows that fragment again instead of adding it twice.
		if (fragments[index].isAdded()) {
			ft.show(fragments[index]);
		} else {
			ft.add(R.id.tab_content, fragments[index]);
		}
		ft.commit();
		tabs[index].setTextColor(0xffd83c3c);
		current = index;
	}
}
