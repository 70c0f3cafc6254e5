package com.dalbevo.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images from URLs into ImageViews: the download and decoding run on a background thread,
 * the image is set on the main thread.
 */
public class ImageLoader {
	/**
	 * Daemon threads, so pending loads never keep the process alive.
	 */
	private static final Executor EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ImageLoader");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The last url asked for each view, so a recycled row shows only its newest image.
	 */
	private final Map<ImageView, String> requested = new WeakHashMap<ImageView, String>();

	/**
	 * The context is not kept.
	 */
	public ImageLoader(Context context) {
	}

	/**
	 * A null or empty url, or one that fails to load, leaves the view as it is.
	 */
	public void displayImage(final String url, final ImageView imageView) {
		if (url == null || url.length() == 0) {
			return;
		}
		// Recorded before the download starts, so a later call for the same view replaces this url
		// and this load's bitmap is dropped when it arrives.
		requested.put(imageView, url);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try {
					InputStream in = new URL(url).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						// Closed even when decoding throws.
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// decodeStream gives null for data it cannot decode, and then the view is left
				// unchanged.
				if (bitmap == null) {
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Runs on the main thread; only the view's newest url passes, and a repeat
						// request for the same url still sets it.
						if (url.equals(requested.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
