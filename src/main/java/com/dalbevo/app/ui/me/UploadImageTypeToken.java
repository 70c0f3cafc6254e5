package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.UpImageObject;

/**
 * Gson type token for parsing an avatar upload response into UpImageObject.
 */
class UploadImageTypeToken extends TypeToken<UpImageObject> {
	final UploadImageCallback callback;

	UploadImageTypeToken(UploadImageCallback act) {
		super();
		callback = act;
	}
}
