package com.dalbevo.app;

import android.content.Intent;
import android.view.View;

import com.dalbevo.app.ui.utils.UserPrefs;

class GuideFinishListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideFinishListener(GuideActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public void onClick(View paramView) {
        new UserPrefs(this.activity).setFirstLogin(false);
        Intent localIntent = new Intent(this.activity, SplashActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
