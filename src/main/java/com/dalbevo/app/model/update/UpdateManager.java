package com.dalbevo.app.model.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.utils.AppVersionUtil;

import java.util.HashMap;

/**
 * Asks the server for the latest app version and offers the download when it is newer than this
 * one. The int argument (1 at both callers) is accepted and not used.
 */
public class UpdateManager implements DialogInterface.OnClickListener {
	final Context context;
	/**
	 * Set on every checkUpdate call and read by the callback when its reply arrives.
	 */
	boolean manual;
	private String downloadUrl;

	public UpdateManager(Context context, int type) {
		this.context = context;
	}

	/**
	 * A manual check also toasts when nothing newer is found.
	 */
	public void checkUpdate(boolean manual) {
		this.manual = manual;
		// The request carries no parameters of its own; only the signing adds any.
		ApiClient.getWithSign(ApiUrls.UPLOAD_APP_URL, new HashMap<String, Object>(),
				new UpdateCallback(this));
	}

	/**
	 * Compares dotted numbers part by part, a missing part counting as 0 ("1.1" is newer than
	 * "1.0.9").
	 */
	boolean isNewer(String version) {
		// The dot is escaped because split takes a regular expression.
		String[] server = version.split("\\.");
		String[] local = AppVersionUtil.getVersionName(context).split("\\.");
		// Runs to the longer length, so "2.0" and "2" compare equal and neither is newer.
		for (int i = 0; i < Math.max(server.length, local.length); i++) {
			// trim allows spaces around a part; a part that is not an integer throws
			// NumberFormatException.
			int s = i < server.length ? Integer.parseInt(server[i].trim()) : 0;
			int l = i < local.length ? Integer.parseInt(local[i].trim()) : 0;
			if (s != l) {
				return s > l;
			}
		}
		// Equal versions are not newer, so no dialog appears.
		return false;
	}

	void showUpdateDialog(String version, String url) {
		// Null or empty url falls back to DOWNLOAD_URL, so the positive button always has a link.
		downloadUrl = url == null || url.length() == 0 ? ApiUrls.DOWNLOAD_URL : url;
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage("最新版本 " + version + "，是否下载？")
				.setPositiveButton("下载", this)
				.setNegativeButton("以后再说", null)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// downloadUrl is always set in showUpdateDialog before the dialog shows, so it is never
		// null here.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
	}
}
