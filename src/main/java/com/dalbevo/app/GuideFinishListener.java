/*
 * Ends the guide by clearing the first-login flag before restarting the splash screen, so that
 * when the splash screen starts again it routes to the tab host instead of back to the guide.
 */
package com.dalbevo.app;

import android.content.Intent;
import android.view.View;

import com.dalbevo.app.ui.utils.UserPrefs;

class GuideFinishListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideFinishListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new UserPrefs(this.activity).setFirstLogin(false);
        Intent intent = new Intent(this.activity, SplashActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
