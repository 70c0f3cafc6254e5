/*
 * Forwards a click to the bottom bar's action listener, passing the clicked view and null in place
 * of a second view.
 */
package com.dalbevo.app.ui.view;

import android.view.View;

class CommentIconClickListener implements View.OnClickListener {
	private final BottomCommentView.OnBottomActionListener listener;
	final BottomCommentView view;

	CommentIconClickListener(BottomCommentView view,
			BottomCommentView.OnBottomActionListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onActionClick(v, null);
	}
}
