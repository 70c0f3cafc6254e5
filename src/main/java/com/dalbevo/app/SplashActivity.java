/*
 * Entry screen shown for two seconds. onCreate inflates the layout, registers a broadcast
 * receiver, starts JPush, runs an update check and reads the first-login flag, then posts
 * DelayedMainStarter, which reads that flag to choose the next screen. The static isForeground
 * flag tracks whether this screen is between onResume and onPause. The receiver registered in
 * onCreate is unregistered in onDestroy, so the two calls must stay paired.
 */
package com.dalbevo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.dalbevo.app.jpush.ExampleUtil;
import com.dalbevo.app.model.update.UpdateManager;
import com.dalbevo.app.ui.utils.UserPrefs;
import com.umeng.a.g;

public class SplashActivity extends InstrumentedActivity {
	private View splashView;
	private AlphaAnimation alphaAnimation;
	private Context context;
	
	private UserPrefs userPrefs;
	boolean firstLogin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		splashView = View.inflate(this, R.layout.splash_activity, null);


		registerMessageReceiver();  // used for receive msg
		initJPush();

		setContentView(splashView);

		// Any exception from the update check is caught here, so it cannot stop onCreate from
		// posting the delayed start.
		try {
			new UpdateManager(SplashActivity.this, 1).checkUpdate(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		context = this;

		userPrefs = new UserPrefs(this);

		// This must be set before the delayed runnable fires, because DelayedMainStarter reads
		// this field and not the prefs.
		firstLogin = userPrefs.isFirstLogin();

		// after 2000 milliseconds, open the guide on a first run, else the main screen, and finish this activity.
		new Handler().postDelayed(new DelayedMainStarter(this), 2000);
	}

	@Override
	protected void onResume() {
		isForeground = true;

		g.b(this);
		g.a("SplashScreen");

		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;

		g.a(this);
		g.b("SplashScreen");
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		// Matches the single registerReceiver call made from onCreate.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	private void initJPush (){
		JPushInterface.init(getApplicationContext());
	}

	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	/**
	 * It is static so other code can check it without a reference to the activity; it is true only
	 * between onResume and onPause.
	 */
	public static boolean isForeground = false;

	private MessageReceiver messageReceiver;


	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// High priority puts this receiver ahead of lower-priority ones when the action is sent as
		// an ordered broadcast.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(messageReceiver, filter);
	}

	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String message = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + message + "\n");
				if (!ExampleUtil.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
			}
		}
	}
}
