package com.dalbevo.app.model;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small cache of serialized values, one file per key under the app's files directory.
 */
public class ACache {
	/**
	 * Each key becomes a file name directly inside this directory.
	 */
	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static ACache get(Context context) {
		File dir = new File(context.getFilesDir(), "ACache");
		// mkdirs returns false when the directory already exists, so its result is not checked
		// here.
		dir.mkdirs();
		return new ACache(dir);
	}

	/**
	 * Writes value under key, replacing what was there; a failed write is only printed.
	 */
	public void put(String key, Serializable value) {
		ObjectOutputStream out = null;
		try {
			// FileOutputStream truncates an existing file, so the old value is gone as soon as the
			// file is opened.
			out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)));
			out.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					// Closing flushes the object stream's buffered bytes; an exception from close
					// is ignored.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
