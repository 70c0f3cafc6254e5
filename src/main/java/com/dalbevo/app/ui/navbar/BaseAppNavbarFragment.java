package com.dalbevo.app.ui.navbar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbevo.app.R;

/**
 * Tab page with the navbar over a content container holding getLayoutId(). The view is built in
 * onCreate, which then calls initData, and onCreateView hands the same view out.
 */
public abstract class BaseAppNavbarFragment extends Fragment {
	public AppNavbarView navbar;
	public ViewGroup contentContainer;
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Inflated with no parent, so the same view can be handed out on every onCreateView.
		rootView = inflater.inflate(R.layout.base_navbar_frame, null);
		navbar = (AppNavbarView) rootView.findViewById(R.id.navbar);
		// Tab pages are the bottom of the stack, so they get no back button.
		navbar.setLeftHidden(true);
		contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
		inflater.inflate(getLayoutId(), contentContainer);
		// initData runs before onCreateView, so it must not depend on the view being attached.
		initData(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A kept view can still sit in its old container; detaching it first avoids adding a view
		// that already has a parent.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	public abstract int getLayoutId();

	public void initData(Bundle savedInstanceState) {
	}

	public void share(String title, String imageUrl, String text, String url) {
		startActivity(BaseAppNavbarActivity.shareIntent(title, text, url));
	}
}
