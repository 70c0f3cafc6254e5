/*
 * Captures BaseObject as a runtime type for parsing the authentication submit reply.
 */
package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class AuthSubmitTypeToken extends TypeToken<BaseObject> {
	final AuthSubmitCallback callback;

	AuthSubmitTypeToken(AuthSubmitCallback act) {
		callback = act;
	}
}
