/*
 * Cancel button handler: when a listener is set it reports an empty string through onSubmit, then
 * dismisses the dialog and hides the keyboard.
 */
package com.dalbevo.app.ui.comment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final CommentDialogFragment fragment;

	CancelClickListener(CommentDialogFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.commentListener != null) {
			fragment.commentListener.onSubmit("");
		}
		fragment.dismiss();
		fragment.hideSoftInput();
	}
}
