package com.dalbevo.app.ui.login;

import android.view.View;

import com.dalbevo.app.ui.navbar.AppNavbarView;
import com.dalbevo.app.ui.utils.IntentUtils;

/**
 * Right navbar button: starts LoginActivity again on top of this one.
 */
class NavbarBackListener implements AppNavbarView.NavbarClickListener {
	final LoginActivity activity;

	NavbarBackListener(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		IntentUtils.startActivity(activity, LoginActivity.class);
	}
}
