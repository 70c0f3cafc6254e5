/*
 * Gson type token subclass that captures VerifyObject for ForgetVerifyCallback's getDataType.
 */
package com.dalbevo.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.VerifyObject;

class ForgetVerifyResponseType extends TypeToken<VerifyObject> {

	final ForgetVerifyCallback owner;

	ForgetVerifyResponseType(ForgetVerifyCallback callback) {
		owner=callback;
	}
}
