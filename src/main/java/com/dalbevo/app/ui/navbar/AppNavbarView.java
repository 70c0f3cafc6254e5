package com.dalbevo.app.ui.navbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbevo.app.R;

/**
 * Bar at the top of each screen: back button on the left, title, and a text button on the right
 * that stays hidden until setRightText.
 */
public class AppNavbarView extends RelativeLayout {
	private TextView leftButton;
	private TextView titleView;
	private TextView rightButton;

	public interface NavbarClickListener extends View.OnClickListener {
	}

	/**
	 * Needs an Activity context, because the default back handler casts getContext to Activity.
	 */
	public AppNavbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.app_navbar, this);
		leftButton = (TextView) findViewById(R.id.navbar_left);
		titleView = (TextView) findViewById(R.id.navbar_title);
		rightButton = (TextView) findViewById(R.id.navbar_right);
		// Back closes the hosting activity until a screen sets its own left listener.
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setRightText(String text) {
		rightButton.setText(text);
		// Setting text is what makes the right button visible; setRightHidden(true) hides it
		// again.
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightClickListener(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}

	/**
	 * Replaces the default handler, so back no longer finishes the activity unless the new
	 * listener does so.
	 */
	public void setLeftClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	public void setLeftHidden(boolean hidden) {
		leftButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	public void setRightHidden(boolean hidden) {
		rightButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}
}
