/*
 * Gson type token subclass that captures LoginObject for LoginCallback's getDataType.
 */
package com.dalbevo.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.LoginObject;

class LoginResponseType extends TypeToken<LoginObject> {

	final LoginCallback owner;

	LoginResponseType(LoginCallback callback) {
		owner=callback;
	}
}
