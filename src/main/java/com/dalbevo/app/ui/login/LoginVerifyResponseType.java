/*
 * Gson type token subclass that captures VerifyObject for LoginVerifyCallback's getDataType.
 */
package com.dalbevo.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.VerifyObject;

class LoginVerifyResponseType extends TypeToken<VerifyObject> {

	final LoginVerifyCallback owner;

	LoginVerifyResponseType(LoginVerifyCallback callback) {
		owner=callback;
	}
}
