package com.dalbevo.app.ui.navbar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.comment.CommentDialogFragment;

/**
 * Screen with the navbar over a content container holding getLayoutId(); onCreate then calls
 * initView and initData in that order.
 */
public abstract class BaseAppNavbarActivity extends FragmentActivity {
	public AppNavbarView navbar;
	public ViewGroup contentContainer;

	/**
	 * Subclasses that read intent extras must do so before calling super, because initView and
	 * initData run inside this call.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_navbar_frame);
		navbar = (AppNavbarView) findViewById(R.id.navbar);
		contentContainer = (ViewGroup) findViewById(R.id.content_container);
		// Content must be in place before initView and initData, which look their views up in
		// contentContainer.
		getLayoutInflater().inflate(getLayoutId(), contentContainer);
		initView(savedInstanceState);
		initData(savedInstanceState);
	}

	public abstract int getLayoutId();

	public void initView(Bundle savedInstanceState) {
	}

	public void initData(Bundle savedInstanceState) {
	}

	/**
	 * Opens the system share sheet with the title and the text followed by the link; the image
	 * URL is not sent.
	 */
	public void share(String title, String imageUrl, String text, String url) {
		startActivity(shareIntent(title, text, url));
	}

	static Intent shareIntent(String title, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// Example: text "A" and url "u" give "A u"; a null text becomes "null u".
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		// The chooser shows the app picker every time instead of using a remembered default.
		return Intent.createChooser(intent, "分享");
	}

	/**
	 * Shows the comment box on the back stack, so the listener's onBackPressed closes it.
	 */
	public void showCommentDialog(String aid, String type, CommentDialogFragment.CommentListener listener) {
		CommentDialogFragment dialog = new CommentDialogFragment();
		dialog.setArticleId(aid);
		dialog.setCommentType(type);
		dialog.setCommentListener(listener);
		dialog.show(getSupportFragmentManager().beginTransaction().addToBackStack(null), "comment");
	}

	/**
	 * The box's own dismiss follows the listener's onBackPressed, so the box is popped after the
	 * current event rather than at once, which would leave that dismiss without a FragmentManager.
	 */
	@Override
	public void onBackPressed() {
		// Any back stack entry is popped first, not only the comment box; the activity closes only
		// when the stack is empty.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
		}
	}
}
