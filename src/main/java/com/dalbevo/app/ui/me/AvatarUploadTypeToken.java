package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.UpImageObject;

/**
 * Gson type token for parsing an avatar upload response into UpImageObject.
 */
class AvatarUploadTypeToken extends TypeToken<UpImageObject> {
	/**
	 * Not part of the parsed type; getType depends only on UpImageObject.
	 */
	final AvatarUploadCallback callback;

	AvatarUploadTypeToken(AvatarUploadCallback act) {
		callback = act;
	}
}
