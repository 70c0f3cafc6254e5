/*
 * initViews sets this on the dialog's root view, so touches that reach the root are swallowed. The
 * lint warning about performClick is suppressed because nothing here is clicked.
 */
package com.dalbevo.app.ui.comment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
	final CommentDialogFragment fragment;

	TouchBlockListener(CommentDialogFragment fragment) {
		this.fragment=fragment;
	}


	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 消费所有触摸事件，不再向下传递
		return true;
	}
}
