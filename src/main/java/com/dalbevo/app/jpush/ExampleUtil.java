package com.dalbevo.app.jpush;

public class ExampleUtil {

	/**
	 * True for null or for a string of only blanks.
	 */
	public static boolean isEmpty(String s) {
		// trim strips every character up to and including the space, so tabs and line breaks alone
		// also count as empty.
		return s == null || s.trim().length() == 0;
	}
}
