/*
 * Captures BaseObject as a runtime generic type; the constructor only stores the given callback.
 */
package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class BaseObjectTypeToken extends TypeToken<BaseObject> {
	final FeedbackCallback callback;

	BaseObjectTypeToken(FeedbackCallback act) {
		callback = act;
	}
}
