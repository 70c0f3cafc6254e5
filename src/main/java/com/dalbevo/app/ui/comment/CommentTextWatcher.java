/*
 * Enables the send button and switches it to the green background only while the text holds
 * something other than spaces and newlines.
 */
package com.dalbevo.app.ui.comment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalbevo.app.R;

class CommentTextWatcher implements TextWatcher {
	final CommentDialogFragment fragment;

	CommentTextWatcher(CommentDialogFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		// For example "  \n" disables sending, while " a" or a lone tab enables it, since only
		// spaces and newlines are stripped.
		if (s.toString() == null
				|| s.toString().replace(" ", "").replace("\n", "")
				.equals("")) {
			fragment.sendButton.setEnabled(false);
			fragment.sendButton
					.setBackgroundResource(R.drawable.comment_send);
		} else {
			fragment.sendButton.setEnabled(true);
			fragment.sendButton
					.setBackgroundResource(R.drawable.button_send_green);
		}
	}
}
