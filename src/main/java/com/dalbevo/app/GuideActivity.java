/*
 * Shows a swipeable intro of three full-screen images. onCreate builds one ImageView per drawable,
 * hands the list to a private PagerAdapter, and attaches GuideFinishListener only to the last
 * page, so tapping that image ends the guide. The adapter keeps every page view in its list and
 * only adds them to or removes them from the ViewPager as pages come and go.
 */
package com.dalbevo.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements View.OnClickListener {
	private ViewPager viewPager;
	private GuidePagerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.guide_activity);
		
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		
		adapter = new GuidePagerAdapter();
		
		// The adapter is still empty here; the notifyDataSetChanged call after setPages is what
		// makes the pager show the pages.
		viewPager.setAdapter(adapter);
		
		
		List<ImageView> pages = new ArrayList<ImageView>();
		int[] guideResIds = new int[] {R.drawable.splash1, R.drawable.splash2, R.drawable.splash3};
		
		for(int i=0;i<guideResIds.length;i++) {
			int resId = guideResIds[i];
			ImageView page = new ImageView(this);
			page.setImageResource(resId);
			pages.add(page);
			
			// This is true only for the last image, index 2 of 3.
			if(i==guideResIds.length-1) {
				// 引导完成后的指示按钮处理函数
				page.setOnClickListener(new GuideFinishListener(this));
			}
		}
		
		adapter.setPages(pages);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 处理其他点击事件
		default:
			break;
		}
	}
	
	private class GuidePagerAdapter extends PagerAdapter {
		private List<ImageView> pages = new ArrayList<ImageView>();
		public void setPages(List<ImageView> pages) {this.pages = pages;}
		
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// 将page添加到ViewPager中
			((ViewPager)container).addView(pages.get(position), 0);
			// The view itself is the page key, which is why isViewFromObject can compare with ==.
			return pages.get(position);
		}

		@Override  
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager)container).removeView(pages.get(position));  
	    } 
		
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}
		
		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public Parcelable saveState() {
			// No state is saved, so restoreState has nothing to read.
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public void startUpdate(View container) {
		}
	}
}
