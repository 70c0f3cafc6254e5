/*
 * Navbar screen that supplies only its own layout; initData adds nothing on top of the base class.
 */
package com.dalbevo.app;

import android.os.Bundle;

import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;

public class MainActivity extends BaseAppNavbarActivity {
	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}
}
