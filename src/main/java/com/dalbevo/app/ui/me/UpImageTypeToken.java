package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.UpImageObject;

/**
 * Gson type token for parsing an upload response into UpImageObject.
 */
class UpImageTypeToken extends TypeToken<UpImageObject> {
	final UpImageCallback callback;

	UpImageTypeToken(UpImageCallback act) {
		super();
		callback = act;
	}
}
