package com.dalbevo.app.ui.view;

import android.view.View;

/**
 * Forwards a comment click to the bottom bar's shared listener, which receives the clicked view.
 */
class CommentClickListener implements View.OnClickListener {
	private final BottomCommentView.OnBottomActionListener listener;
	final BottomCommentView view;

	CommentClickListener(BottomCommentView view,
			BottomCommentView.OnBottomActionListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Passes null as the second argument, unlike the collect listener, which passes
		// collectView.
		listener.onActionClick(v, null);
	}
}
