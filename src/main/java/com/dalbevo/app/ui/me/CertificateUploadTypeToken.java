package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.UpImageObject;

/**
 * Gson type token for parsing a certificate upload response into UpImageObject.
 */
class CertificateUploadTypeToken extends TypeToken<UpImageObject> {
	/**
	 * Not part of the parsed type; getType depends only on UpImageObject.
	 */
	final CertificateUploadCallback callback;

	CertificateUploadTypeToken(CertificateUploadCallback act) {
		callback = act;
	}
}
