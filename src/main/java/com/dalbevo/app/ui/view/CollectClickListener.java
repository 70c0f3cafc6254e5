/*
 * Forwards a click to the shared bottom-bar action listener, handing over the clicked view and the
 * owning bar's collectView as the second argument.
 */
package com.dalbevo.app.ui.view;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
	private final BottomCommentView.OnBottomActionListener listener;
	final BottomCommentView view;

	CollectClickListener(BottomCommentView view,
			BottomCommentView.OnBottomActionListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onActionClick(v, view.collectView);
	}
}
