/*
 * Captures UserInfoObject as a runtime type for parsing the profile reply.
 */
package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.UserInfoObject;

class UserInfoTypeToken extends TypeToken<UserInfoObject> {
	final UserInfoCallback callback;

	UserInfoTypeToken(UserInfoCallback act) {
		callback = act;
	}
}
