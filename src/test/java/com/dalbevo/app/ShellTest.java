/*
 * Drives the app shell end to end under Robolectric. The splash screen hands off either to the
 * first-run guide or to the tab host. The settings screen and the splash both compare the app with
 * the latest version that ApiServer reports, and the news detail screen and the me tab build share
 * intents. Each test starts activities through the AppTest helpers, reads the intent each one
 * started next, and advances the main looper by hand to get past timed delays. ApiServer's latest
 * version is shared by all tests, so resetVersion puts it back after each one.
 */
package com.dalbevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbevo.app.ui.me.SettingActivity;
import com.dalbevo.app.ui.news.NewsDetailActivity;
import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;
import com.dalbevo.app.ui.utils.UserPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import cn.jpush.android.api.JPushInterface;

/** Start into the tabs, the first-run guide, the update check, the share sheet. */
public class ShellTest extends AppTest {
	/**
	 * Runs after every test because updateCheck changes the server's latest version, and that
	 * change must not carry over into the next test.
	 */
	@After
	public void resetVersion() {
		ApiServer.setLatestVersion("1.1");
	}

	@Test
	public void startOpensTabsAfterSplash() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
		// Push setup must already have happened before any activity is started.
		assertTrue(JPushInterface.initialized);
		// With the first-login flag cleared, the splash skips the guide and goes straight to the
		// tabs.
		new UserPrefs(RuntimeEnvironment.getApplication()).setFirstLogin(false);
		SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent push = new Intent(SplashActivity.MESSAGE_RECEIVED_ACTION).putExtra(SplashActivity.KEY_MESSAGE, "m");
		// While it runs, the splash registers its message receiver for the push action, and the
		// first receiver matching that intent must be that class.
		assertTrue(app.getReceiversForIntent(push).get(0) instanceof SplashActivity.MessageReceiver);
		splash.sendBroadcast(push);
		// At 1900 ms the splash has not moved on; the next 100 ms reaches the 2-second mark and
		// the tab host intent appears, so the hand-off fires after 1.9 s and by 2 s.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(next(splash));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent main = next(splash);
		assertEquals(TabHostFragmentActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		TabHostFragmentActivity tabs = start(TabHostFragmentActivity.class, main);
		// The news tab is selected on entry. The loop clicks each tab and checks the navbar title
		// it shows, ending on news again, so titles[i] must match ids[i].
		assertEquals("财讯宝", title(tabs));
		String[] titles = {"财经日历", "投资眼视频", "个人中心", "财讯宝"};
		int[] ids = {R.id.tab_rl, R.id.tab_video, R.id.tab_me, R.id.tab_news};
		for (int i = 0; i < ids.length; i++) {
			click(tabs.findViewById(ids[i]));
			assertEquals(titles[i], title(tabs));
		}
	}

	@Test
	public void firstRunShowsGuideOnce() throws Exception {
		// Prefs are untouched here, so the first-run flag still holds and the splash routes to the
		// guide after its 2-second delay.
		SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = next(splash);
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		GuideActivity guide = start(GuideActivity.class, next);
		ViewPager pager = guide.findViewById(R.id.guide_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// The pager is moved to the last of its three pages and the looper is run so the pages are
		// laid out before the click.
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		// Tapping on the last page clears the first-login flag, finishes the guide and starts the
		// splash again; this time the splash goes to the tabs.
		click(pager.getChildAt(0));
		assertFalse(new UserPrefs(guide).isFirstLogin());
		assertTrue(guide.isFinishing());
		next = next(guide);
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		splash = start(SplashActivity.class, next);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(TabHostFragmentActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void updateCheck() throws Exception {
		// A reported latest version of 1.0 does not count as newer than the app, so the manual
		// check only shows a toast and no dialog. Later, 1.0.1 counts as newer, and the splash
		// offers the download by itself.
		ApiServer.setLatestVersion("1.0");
		start(SplashActivity.class, intent(SplashActivity.class));
		SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
		click(settings.findViewById(R.id.update_app_rl));
		waitForToast("已经是最新版本");
		// Exactly one toast means the splash started above raised none of its own for this
		// version.
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ApiServer.setLatestVersion("1.0.1");
		SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
		// The splash runs the check on its own start; waitFor polls until the dialog exists.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("最新版本 1.0.1，是否下载？", shadowOf(dialog).getMessage().toString());
		// The positive button starts an ACTION_VIEW intent for the download page from the splash.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent download = next(splash);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://m.finsite.example/download.html", download.getDataString());
	}

	@Test
	public void shareSheetCarriesTextAndLink() throws Exception {
		Intent intent = intent(NewsDetailActivity.class).putExtra("aid", "101");
		NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
		TextView title = detail.findViewById(R.id.title_tv);
		// The share icon is tapped only after the title has loaded, so the subject compared below
		// is the real title and not empty text.
		waitFor(() -> title.getText().length() > 0);
		click(detail.findViewById(R.id.share_iv));
		Intent send = shared(next(detail));
		assertEquals(title.getText().toString(), send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text is the article summary, a space, then the article's link.
		assertEquals("多项数据显示消费和投资稳步回升，政策发力有望延续。 http://m.finsite.example/article/101.html",
				send.getStringExtra(Intent.EXTRA_TEXT));

		TabHostFragmentActivity tabs = start(TabHostFragmentActivity.class, intent(TabHostFragmentActivity.class));
		// On the me tab the recommend row shares a fixed invitation text followed by the download
		// link, also wrapped in a chooser.
		click(tabs.findViewById(R.id.tab_me));
		click(tabs.findViewById(R.id.me_recommend_rl));
		send = shared(next(tabs));
		assertEquals("在信息中发掘投资价值,点此下载投资眼App http://m.finsite.example/download.html",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Unwraps a chooser intent. It checks that the chooser is ACTION_CHOOSER, takes the inner
	 * intent from EXTRA_INTENT, checks that it is ACTION_SEND and returns it.
	 */
	private static Intent shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	/** The navbar title the user sees. */
	private static String title(Activity activity) {
		// The search starts at the decor view, so a navbar inside the current tab's fragment is
		// found as well as one in the activity layout.
		return shownTitle(activity.getWindow().getDecorView());
	}

	/**
	 * Depth-first search that drops every hidden subtree, so the navbars of tabs that are not
	 * showing are skipped. It returns the first shown view with the navbar_title id in child
	 * order, or null; that view is cast to TextView.
	 */
	private static String shownTitle(View view) {
		if (!view.isShown()) return null;
		if (view.getId() == R.id.navbar_title) return ((TextView) view).getText().toString();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String title = shownTitle(((ViewGroup) view).getChildAt(i));
				if (title != null) return title;
			}
		}
		return null;
	}
}
