package com.dalbevo.app.model.update;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for parsing the latest-version reply into UpdateObject.
 */
class UpdateTypeToken extends TypeToken<UpdateObject> {
	/**
	 * Kept but never read in this class.
	 */
	final UpdateCallback callback;

	UpdateTypeToken(UpdateCallback callback) {
		// TypeToken's constructor reads UpdateObject from this subclass's generic superclass.
		super();
		this.callback = callback;
	}
}
