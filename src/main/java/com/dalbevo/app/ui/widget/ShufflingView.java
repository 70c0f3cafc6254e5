/*
 * Banner pager for focus articles. setData stores the items and the context, creates the image
 * loader once and installs a fresh FocusAdapter. The adapter builds each page as an image with a
 * title strip along the bottom, loads the thumbnail in the background and tags the page with its
 * position. A tap reads that tag back in onClick and opens NewsDetailActivity with the article's
 * aid.
 */
package com.dalbevo.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevo.app.model.bean.NewsFocusBean;
import com.dalbevo.app.ui.news.NewsDetailActivity;
import com.dalbevo.app.ui.utils.IntentUtils;

import java.util.List;

/**
 * Banner of the news tab: one page per focus article, its image with the title along the bottom;
 * tapping a page opens the article.
 */
public class ShufflingView extends ViewPager implements View.OnClickListener {

	Context context;
	/**
	 * The adapter reads this on every call; setData must run before the pager is used, since the
	 * adapter is only set there.
	 */
	List<NewsFocusBean> items;
	ImageLoader imageLoader;

	public ShufflingView(Context context) {
		super(context);
	}

	public ShufflingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(Context context, List<NewsFocusBean> items) {
		this.context = context;
		this.items = items;
		// One loader is kept across setData calls.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(context);
		}
		setAdapter(new FocusAdapter());
	}

	@Override
	public void onClick(View v) {
		Bundle detail = new Bundle();
		// The tag is the page position set in instantiateItem, boxed as an Integer.
		detail.putString("aid", items.get((Integer) v.getTag()).getAid());
		// Banner articles are the hot ones, which NewsDetailActivity collects as type1 "1".
		detail.putString("hot", "1");
		IntentUtils.startActivity(context, NewsDetailActivity.class, detail);
	}

	class FocusAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			FrameLayout page = new FrameLayout(context);
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.addView(image, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			TextView title = new TextView(context);
			title.setText(items.get(position).getTitle());
			title.setTextColor(Color.WHITE);
			// Semi-transparent black behind the title so it stays readable over the image; the
			// padding is in pixels.
			title.setBackgroundColor(0x88000000);
			title.setSingleLine(true);
			title.setPadding(16, 8, 16, 8);
			page.addView(title, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM));
			// The image is set later, when the download finishes; a failed load leaves the view
			// blank.
			imageLoader.displayImage(items.get(position).getThumb(), image);
			page.setTag(position);
			page.setOnClickListener(ShufflingView.this);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes a page the pager no longer keeps; a new one is built if the page comes back.
			container.removeView((View) object);
		}
	}
}
