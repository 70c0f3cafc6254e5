/*
 * Dismisses the authentication photo popup and clears its layout animation on tap, the same steps
 * the cancel listener takes.
 */
package com.dalbevo.app.ui.me;

import android.view.View;

class AuthenticationDismissListener implements View.OnClickListener {
	final AuthenticationActivity activity;

	AuthenticationDismissListener(AuthenticationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
