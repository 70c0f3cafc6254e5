/*
 * Subclassing TypeToken records TimeObject as the type argument that getType returns to
 * RlDayInfoHandler.
 */
package com.dalbevo.app.ui.rl;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.TimeObject;

class RlDayInfoTypeToken extends TypeToken<TimeObject> {
	final RlDayInfoHandler owner;

	RlDayInfoTypeToken(RlDayInfoHandler owner) {
		this.owner = owner;
	}
}
