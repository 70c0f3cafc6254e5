package com.dalbevo.app.ui.view;

import android.view.View;

class NullCommentClickListener implements View.OnClickListener {
	private final BottomCommentView.OnBottomActionListener listener;
	final BottomCommentView view;

	NullCommentClickListener(BottomCommentView view,
			BottomCommentView.OnBottomActionListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Passes null as the second argument, unlike the comment item listener, which passes
		// collectView.
		listener.onActionClick(v, null);
	}
}
