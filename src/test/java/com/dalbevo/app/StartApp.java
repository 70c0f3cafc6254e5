/*
 * Walks the app from launch the way a user would. It builds the splash, follows each activity that
 * gets started, pages through the guide when it appears, and stops at the tab host. It then waits
 * for the first visible list to fill, lays the window out at 480 by 800, prints every visible text
 * and writes the drawn window to a PNG. The NATIVE graphics mode lets the draw call put real
 * pixels into the bitmap.
 */
package com.dalbevo.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevo.app.ui.tabhost.TabHostFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The README's start command: the app as a user starts it, under Robolectric against the API stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
	@Test
	public void run() throws Exception {
		Activity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Each pass first clears a GuideActivity by tapping its last page. It then advances the
		// looper 2 seconds to pass the splash delay and builds whatever activity was started next,
		// printing its name.
		while (!(main instanceof TabHostFragmentActivity)) {
			if (main instanceof GuideActivity) {
				ViewPager pager = main.findViewById(R.id.guide_viewpager);
				pager.setCurrentItem(2);
				ShadowLooper.idleMainLooper();
				pager.getChildAt(0).performClick();
			}
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			Intent next = next(main);
			main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			System.out.println("screen: " + main.getClass().getSimpleName());
		}
		View root = main.getWindow().getDecorView();
		// The list must hold more than three rows before layout and capture, so the screenshot
		// shows loaded content.
		waitFor(() -> {
			ListView list = findList(root);
			return list != null && list.getCount() > 3;
		});
		// Measuring and laying out at exactly 480×800 matches the bitmap created below, so the
		// whole window is drawn inside it.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The output path comes from the screenshot system property, or target/screenshot.png when
		// that property is not set.
		try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screenshot.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screenshot.png");
	}

	/**
	 * Depth-first search for the first ListView that is itself shown. A hidden ListView is not
	 * returned, but because it is a ViewGroup its children are still searched.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView && view.isShown()) return (ListView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView list = findList(((ViewGroup) view).getChildAt(i));
				if (list != null) return list;
			}
		}
		return null;
	}

	/**
	 * Prints the non-empty text of each shown TextView in tree order. A hidden view stops the walk
	 * for its whole subtree.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
