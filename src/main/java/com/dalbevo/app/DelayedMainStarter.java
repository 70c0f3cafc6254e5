/*
 * Runnable that SplashActivity posts to leave the splash screen; it reads firstLogin only when it
 * runs, not when it is created.
 */
package com.dalbevo.app;

import android.content.Intent;

import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;

class DelayedMainStarter implements Runnable {
    final SplashActivity splashActivity;

    DelayedMainStarter(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // A first run opens the guide and any other run opens the tab host; finishing the splash
        // afterwards keeps Back from returning to it.
        Intent intent = new Intent(this.splashActivity, this.splashActivity.firstLogin ? GuideActivity.class : TabHostFragmentActivity.class);
        this.splashActivity.startActivity(intent);
        this.splashActivity.finish();
    }
}
