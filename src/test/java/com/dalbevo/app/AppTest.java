package com.dalbevo.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.ui.utils.UserPrefs;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import apiserver.ApiServer;

/** Base of the app's tests: the API stand-in runs, and the main looper is idled while a request is answered. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * One thread, so the client's requests run one after another.
	 */
	private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();
	/**
	 * Seeded from the clock so separate runs use different numbers; a start at 4321 gives
	 * 13900004322 first, and the suffix stays four digits for at least 5000 calls.
	 */
	private static int phones = (int) (System.nanoTime() % 5000);

	/**
	 * Starts the stand-in, and has the app's client send one request at a time: loopj 1.4.8 shares
	 * one HttpContext between its requests, and with httpclient 4.5 on this host a request may
	 * pick up another's released connection ("Connection has been shut down").
	 */
	@Before
	public void startServer() throws Exception {
		ApiServer.start();
		client().setThreadPool(REQUESTS);
	}

	/** The app's HTTP client. */
	protected static AsyncHttpClient client() throws Exception {
		// The client is a static field of ApiClient, read by reflection; get(null) works because
		// it is static.
		Field client = ApiClient.class.getDeclaredField("client");
		client.setAccessible(true);
		return (AsyncHttpClient) client.get(null);
	}

	/** Idles the main looper until the condition holds, failing after 10 s. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idled before each check so callbacks posted by finished requests have run.
			ShadowLooper.idleMainLooper();
			if (condition.call()) return;
			// The condition is checked once more after the deadline before this fails.
			assertTrue("condition not met in time", System.currentTimeMillis() < end);
			// Gives the request thread time to answer.
			Thread.sleep(20);
		}
	}

	protected static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Takes the activity from create through resume and makes it visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** The next activity that the given one started, or null. */
	protected static Intent next(Activity activity) {
		// Each call takes the started intent off the queue, so a second call returns the one after
		// it.
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	protected static void click(View view) {
		view.performClick();
		// Runs whatever the click posted to the main looper.
		ShadowLooper.idleMainLooper();
	}

	/** Writes the words in the comment box that the bottom bar opens, and sends them. */
	protected static void sendComment(FragmentActivity activity, String words) {
		click(activity.findViewById(R.id.comment_bt_tv));
		// The box is registered under the fragment tag "comment".
		View box = activity.getSupportFragmentManager().findFragmentByTag("comment").getView();
		((TextView) box.findViewById(R.id.edit_comment)).setText(words);
		click(box.findViewById(R.id.send));
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** A fresh phone number for a test of its own. */
	protected static String newPhone() {
		return String.format("1390000%04d", ++phones);
	}

	/** Registers a user through the stand-in's SMS code, as the register screen does, and returns its uid. */
	protected static String register(String mobile, String password) throws Exception {
		get("/user/send_sms/?&type=register&mobile=" + mobile);
		// The code is the one ApiServer issued for this mobile, so send_sms must come first.
		JSONObject reply = get("/user/register/?&mobile=" + mobile + "&password=" + password
				+ "&password1=" + password + "&nickname=t&code=" + ApiServer.smsCode(mobile));
		return reply.getJSONObject("data").getString("uid");
	}

	/** Registers a user and stores it as the logged-in one. */
	protected static String logIn() throws Exception {
		String mobile = newPhone();
		String uid = register(mobile, "secret1");
		// Written where the app reads its logged-in user.
		UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
		prefs.setUid(uid);
		prefs.setMobile(mobile);
		return uid;
	}

	protected static JSONObject get(String path) throws Exception {
		try (InputStream in = new URL(com.dalbevo.app.api.ApiUrls.BASE_URL + path).openStream()) {
			// The "\\A" delimiter makes next() read the whole body as one token.
			return JSONObject.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		}
	}
}
