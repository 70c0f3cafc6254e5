/*
 * Captures BaseObject as a runtime type for parsing the password-change reply.
 */
package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class UpdatePwdTypeToken extends TypeToken<BaseObject> {
	final UpdatePwdCallback callback;

	UpdatePwdTypeToken(UpdatePwdCallback act) {
		callback = act;
	}
}
