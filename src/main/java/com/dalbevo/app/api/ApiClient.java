/*
 * Wraps one shared AsyncHttpClient for the app's signed requests. getWithSign and postWithSign
 * both add the time in seconds and the device and version fields from BaseApplication to the
 * caller's map. They sign the map with buildSign, copy each entry into RequestParams with files
 * and streams kept as uploads, and add the sign value. buildSign sorts the keys, joins the
 * key=value pairs with &, URL-encodes the result, appends a fixed suffix and returns its MD5 hex.
 * parseQueryParams turns the query part of a URL into a map.
 */
package com.dalbevo.app.api;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dalbevo.app.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 网络请求API接口
 */
public class ApiClient {

	/**
	 * Every call goes through this one client, so the header that postWithSign adds stays on later
	 * requests too.
	 */
	protected static AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * get 请求（未实现）
	 */
	public static void get(String url, ResponseHandlerInterface responseHandler) {
	}

	/**
	 * get 请求（未实现）
	 */
	public static void get(String url, RequestParams params,
			ResponseHandlerInterface responseHandler) {
	}

	/**
	 * get 请求，带签名
	 */
	public static void getWithSign(String url, Map<String, Object> params,
			ResponseHandlerInterface responseHandler) {

		// params must be non-null and mutable: these five keys are written into the caller's map,
		// overwrite any entries with the same names and become part of the signature. ctime is
		// Unix time in seconds, e.g. 1700000000123 ms becomes 1700000000.
		params.put("ctime", System.currentTimeMillis() / 1000);
		params.put("cuid", BaseApplication.deviceId);
		params.put("sv", BaseApplication.appVersion);
		params.put("ov", BaseApplication.osVersion);
		params.put("os", BaseApplication.osType);

		// 先计算签名
		String signkey = buildSign(params);

		// The sign comes from the map before it is copied, so the values sent are the ones that
		// were signed.
		RequestParams requestParams = new RequestParams();

		if (params != null && params.size() > 0) {
			for (String key : params.keySet()) {
				Object value = params.get(key);
				// Files and streams are sent as multipart parts and buildSign skips them, so an
				// upload never changes the sign.
				if (value instanceof File) {
					try {
						requestParams.put(key, (File) value);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
				} else if (value instanceof InputStream) {
					requestParams.put(key, (InputStream) value);
				} else {
					requestParams.put(key, value);
				}
			}
		}

		// sign is added after signing and is not part of its own input.
		requestParams.put("sign", signkey);
		client.get(url, requestParams, responseHandler);

	}

	/**
	 * post 请求，带签名
	 */
	public static void postWithSign(String url, Map<String, Object> params,
			ResponseHandlerInterface responseHandler) {

		params.put("ctime", System.currentTimeMillis() / 1000);
		params.put("cuid", BaseApplication.deviceId);
		params.put("sv", BaseApplication.appVersion);
		params.put("ov", BaseApplication.osVersion);
		params.put("os", BaseApplication.osType);

		String signkey = buildSign(params);

		RequestParams requestParams = new RequestParams();

		// Here sign goes in first; the order does not matter, because the signature was computed
		// from params alone.
		requestParams.put("sign", signkey);

		if (params != null && params.size() > 0) {
			for (String key : params.keySet()) {
				Object value = params.get(key);
				if (value instanceof File) {
					try {
						requestParams.put(key, (File) value);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
				} else if (value instanceof InputStream) {
					requestParams.put(key, (InputStream) value);
				} else {
					requestParams.put(key, value);
				}
			}
		}
		client.addHeader("ContentType", "multipart/form-data");
		client.post(url, requestParams, responseHandler);
	}

	/**
	 * Example: {b=2, a=x%20y} sorts to a, b; a's value decodes to "x y", and the pairs join to
	 * "a=x y&b=2" before UrlEncodeUtil.encode, the suffix and MD5. Because of the decoding,
	 * "x%20y" and "x y" sign the same. If decoding throws, the raw value is cast to String
	 * instead.
	 */
	public static String buildSign(Map<String, Object> params) {
		// 对params的键值进行字典排序，结果保存在keys数组里，拼接时跳过文件和流
        Set<String> paramset = params.keySet();
        String[] keys=paramset.toArray(new String[paramset.size()]);
		Arrays.sort(keys);

		StringBuilder sb = new StringBuilder();
		for (int i = 0 ; i < keys.length; i++){
			if (params.get(keys[i]) instanceof File
					|| params.get(keys[i]) instanceof InputStream) {
				continue;
			}

			String value = "";
			try {
				// Concatenating with "" turns a null value into the text "null" before decoding.
				value = URLDecoder.decode("" + params.get(keys[i]), "UTF-8");
			} catch (IllegalArgumentException e){
				value = (String) params.get(keys[i]);
			} catch (UnsupportedEncodingException e){
				value = (String) params.get(keys[i]);
			}
			sb.append(keys[i]).append("=").append(value);
			// No & is written after the last key.
			if (i != keys.length - 1) {
				sb.append("&");
			}
		}

		String source = sb.toString();
		source = UrlEncodeUtil.encode(source);
		String urlencode = source + "<SIGN_SALT>";

		String md5 = null;

		if (urlencode != null) {
			md5 = Md5Util.md5Hex(urlencode);
		} else {
			md5 = null;
		}

		return md5;
	}

	/**
	 * Works like buildSign, except that files and streams are not skipped and a failed decode
	 * leaves the value empty. An IllegalArgumentException from a malformed % escape is not caught
	 * and reaches the caller.
	 */
	public static String buildSignLogged(Map<String, Object> params) {
		String charset = "UTF-8";
		// 对params的键值进行字典排序，结果保存在keys数组里
        Set<String> paramset = params.keySet();
        String[] keys=paramset.toArray(new String[paramset.size()]);
		Arrays.sort(keys);

		StringBuilder sb = new StringBuilder();
		for (int i = 0 ; i < keys.length; i++){

			String value = "";
			try {
				value = URLDecoder.decode("" + params.get(keys[i]), charset);
			} catch (UnsupportedEncodingException e){
				e.printStackTrace();
			}

			sb.append(keys[i]).append("=").append(value);
			if (i != keys.length - 1) {
				sb.append("&");
			}
		}

		String source = sb.toString();
		source = UrlEncodeUtil.encode(source);
		String urlencode = source + "<SIGN_SALT>";

		String md5 = null;

		if (urlencode != null) {
			md5 = Md5Util.md5Hex(urlencode);
		} else {
			md5 = null;
		}

		return md5;
	}


	/**
	 * 返回url请求的参数
	 * 
	 * @param url
	 *            请求URL地址
	 */
	private static String extractQuery(String url) {
		url = url.trim();
		// "a/b?x=1" gives [a/b, x=1]; in "a?x=1?y=2" only x=1 is kept. A URL with no ?, or with
		// nothing after it, yields null.
		String[] parts = url.split("[?]");
		String queryString;
		if (url.length() > 1 && parts.length > 1 && parts[1] != null)
			queryString = parts[1];
		else
			queryString = null;
		return queryString;
	}

	/**
	 * 将url参数转换成map
	 */
	public static Map<String, String> parseQueryParams(String url) {
		// Always returns a map, which is empty when there is no query; values are not URL-decoded.
		Map<String, String> params = new HashMap<String, String>();
		String queryString = extractQuery(url);
		if (queryString != null) {
			String[] args = queryString.split("[&]");
			for (String s : args) {
				// Limit 2 keeps any later = in the value, e.g. "t=a=b" gives t -> "a=b". Keys are
				// lower-cased with the default locale, so a later key that differs only in case
				// overwrites an earlier one. A bare "flag" maps to an empty string, and the empty
				// piece between "&&" is dropped.
				String[] pair = s.split("[=]", 2);
				pair[0] = pair[0].toLowerCase(Locale.getDefault());
				if (pair.length > 1)
					params.put(pair[0], pair[1]);
				else if (!"".equals(pair[0]))
					params.put(pair[0], "");
			}
		}
		return params;
	}

}
