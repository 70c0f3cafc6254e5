package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

/**
 * Gson type token for parsing a profile edit response into BaseObject.
 */
class EditUserTypeToken extends TypeToken<BaseObject> {
	/**
	 * Not part of the parsed type; getType depends only on BaseObject.
	 */
	final EditUserCallback callback;

	EditUserTypeToken(EditUserCallback act) {
		callback = act;
	}
}
