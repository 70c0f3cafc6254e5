/*
 * Gson type token subclass that captures BaseObject for ResetPwdCallback's getDataType.
 */
package com.dalbevo.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class ResetPwdResponseType extends TypeToken<BaseObject> {

	final ResetPwdCallback owner;

	ResetPwdResponseType(ResetPwdCallback callback) {
		owner=callback;
	}
}
