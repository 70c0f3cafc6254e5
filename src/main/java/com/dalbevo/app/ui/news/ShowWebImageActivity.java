/*
 * Full-screen image viewer: reads the image URL from the "imageurl" extra and hands it to
 * ImageLoader once the layout is ready.
 */
package com.dalbevo.app.ui.news;

import android.os.Bundle;
import android.widget.ImageView;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.widget.ImageLoader;

/**
 * 显示网络图片活动
 */
public class ShowWebImageActivity extends BaseAppNavbarActivity {

	private ImageView imageView;
	private String imageUrl = "";
	private ImageLoader imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// With no extras, imageUrl stays empty; extras that lack the key give null.
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			imageUrl = bundle.getString("imageurl");
		}
		// The URL and the loader are both prepared before super.onCreate, so they are in place for
		// whatever the base class runs during its own onCreate.
		imageLoader = new ImageLoader(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.webview_image_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("图片");
		imageView = (ImageView) contentContainer.findViewById(R.id.webimg_iv);
		imageLoader.displayImage(imageUrl, imageView);
	}

}
