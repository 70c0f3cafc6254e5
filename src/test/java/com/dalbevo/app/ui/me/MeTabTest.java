/*
 * Tests the me tab of the tab host in three states: logged out, a uid with no profile behind it,
 * and a logged-in user whose verification status is changed on the server. Profile changes go
 * through the server's editprofile call. The test then pauses and resumes the tab host so the tab
 * shows the new values.
 */
package com.dalbevo.app.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;
import com.dalbevo.app.ui.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

public class MeTabTest extends AppTest {
	private static ActivityController<TabHostFragmentActivity> meTab() {
		// setup brings the tab host to resumed before the me tab is clicked.
		ActivityController<TabHostFragmentActivity> tabs = Robolectric.buildActivity(TabHostFragmentActivity.class).setup();
		click(tabs.get().findViewById(R.id.tab_me));
		return tabs;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void loggedOutShowsLoginRowAndRowsOpenLogin() throws Exception {
		Activity main = meTab().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.logon_rl).getVisibility());
		assertFalse(main.findViewById(R.id.user_info_rl).isShown());
		// While logged out, both the login row and the favourites row lead to the login screen.
		for (int row : new int[] { R.id.logon_rl, R.id.me_collect_rl }) {
			click(main.findViewById(row));
			assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
		}
	}

	@Test
	public void editWithoutProfileDoesNothing() throws Exception {
		// Only a uid of "0" is stored, with no profile loaded for it, and tapping edit must start
		// no activity.
		new UserPrefs(RuntimeEnvironment.getApplication()).setUid("0");
		Activity main = meTab().get();
		click(main.findViewById(R.id.user_edit_tv));
		assertNull(next(main));
	}

	@Test
	public void loggedInShowsProfileAndVerificationByStatus() throws Exception {
		String uid = logIn();
		get("/user/editprofile/?&uid=" + uid + "&introduce=" + URLEncoder.encode("关注宏观", "UTF-8")
				+ "&style=" + URLEncoder.encode("稳健型", "UTF-8"));
		ActivityController<TabHostFragmentActivity> tabs = meTab();
		Activity main = tabs.get();
		TextView auth = main.findViewById(R.id.user_renzheng_tv);
		// Waiting for the nickname ensures the profile reply has arrived before the other fields
		// are read.
		waitFor(() -> "t".equals(text(main, R.id.user_name_tv)));
		assertEquals("关注宏观", text(main, R.id.user_introduced_tv));
		assertEquals("稳健型", text(main, R.id.user_investment_tv));
		// With no status set, the link offers to apply for verification and opens the verification
		// form.
		assertEquals("申请认证", auth.getText().toString());
		assertFalse(main.findViewById(R.id.logon_rl).isShown());
		waitFor(() -> ((ImageView) main.findViewById(R.id.user_icon_iv)).getDrawable() != null);
		click(auth);
		assertEquals(AuthenticationActivity.class.getName(), next(main).getComponent().getClassName());

		get("/user/editprofile/?&uid=" + uid + "&status=-1");
		tabs.pause().resume();
		waitFor(() -> "未通过".equals(auth.getText().toString()));
		get("/user/editprofile/?&uid=" + uid + "&status=1");
		tabs.pause().resume();
		waitFor(() -> "待通过".equals(auth.getText().toString()));
		assertFalse(auth.isClickable());
		get("/user/editprofile/?&uid=" + uid + "&status=2");
		tabs.pause().resume();
		waitFor(() -> auth.getVisibility() == View.GONE);
	}
}
