/*
 * Launches the system camera so the shot is written to a timestamp-named file on external storage.
 * The request code, file name and target URI are recorded on the authentication screen, and then
 * its photo popup closes.
 */
package com.dalbevo.app.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class AuthCameraClickListener implements View.OnClickListener {
	final AuthenticationActivity activity;

	AuthCameraClickListener(AuthenticationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// This value is also passed as the request code to startActivityForResult.
		activity.type = 2;
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name is the current milliseconds, so a time of 123456789 gives 123456789.jpg and
		// each capture gets its own file.
		activity.photoFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
		activity.captureUri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), activity.photoFileName));
		i.putExtra(MediaStore.EXTRA_OUTPUT, activity.captureUri);

		activity.startActivityForResult(i, activity.type);

		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
