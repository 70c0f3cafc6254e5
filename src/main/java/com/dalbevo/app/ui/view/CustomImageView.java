/*
 * Plain ImageView subclass with only the (Context, AttributeSet) constructor, which layout
 * inflation uses.
 */
package com.dalbevo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The video thumbnail of video_list_item.
 */
public class CustomImageView extends ImageView {

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
