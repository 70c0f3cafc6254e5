/*
 * Drives the settings screen under Robolectric: one test taps each row and checks the screen it
 * opens or the update dialog it shows, and the other logs in, taps logout, then checks that the
 * stored uid is emptied and the activity finishes.
 */
package com.dalbevo.app.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingTest extends AppTest {
	@Test
	public void rowsOpenTheirScreensAndCheckForUpdate() throws Exception {
		SettingActivity activity = start(SettingActivity.class, intent(SettingActivity.class));
		// With no login before start, the logout text is expected to be hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.out_tv).getVisibility());
		click(activity.findViewById(R.id.update_pwd_rl));
		assertEquals(UpdatePwdActivity.class.getName(), next(activity).getComponent().getClassName());
		click(activity.findViewById(R.id.feedback_rl));
		assertEquals(FeedbackActivity.class.getName(), next(activity).getComponent().getClassName());
		click(activity.findViewById(R.id.update_app_rl));
		// The update check answers asynchronously, so the test polls until a dialog exists before
		// it reads the message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("最新版本 1.1，是否下载？", Shadows.shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void logoutClearsUid() throws Exception {
		logIn();
		SettingActivity activity = start(SettingActivity.class, intent(SettingActivity.class));
		click(activity.findViewById(R.id.out_tv));
		// Logout is expected to reset the stored uid to the empty string, read back through a new
		// UserPrefs on the application context.
		assertEquals("", new UserPrefs(RuntimeEnvironment.getApplication()).getUid());
		assertTrue(activity.isFinishing());
	}
}
