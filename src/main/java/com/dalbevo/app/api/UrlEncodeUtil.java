package com.dalbevo.app.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodeUtil {

	/**
	 * URL-encodes the whole string as UTF-8, separators included: "a=1&b=x y" gives
	 * "a%3D1%26b%3Dx+y".
	 */
	public static String encode(String source) {
		try {
			// UTF-8 is a charset every Java runtime must support, so the catch below is not
			// expected to run.
			return URLEncoder.encode(source, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
