/*
 * Receives the list of dates to mark on the week strip and redraws the calendar with them.
 * Failures only show a toast.
 */
package com.dalbevo.app.ui.rl;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.TimeObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class RlDayInfoHandler extends JsonResponseHandler {
	final RlMainFragment fragment;

	RlDayInfoHandler(RlMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHttpSuccess(Object jsonData) {
		handleTimeData((TimeObject) jsonData);
	}

	@Override
	public Type getDataType() {
		return new RlDayInfoTypeToken(this).getType();
	}

	public void handleTimeData(TimeObject timeObject) {
		if ((timeObject.error == 0) && (timeObject.getData() != null)) {
			// New dates are appended to dayInfoList without clearing it, so marks from earlier
			// windows remain. The whole accumulated list is passed to setMarkedDates.
			fragment.dayInfoList.addAll(timeObject.getData());
            fragment.weekCalendar.setMarkedDates(fragment.dayInfoList);
            fragment.weekCalendar.redraw();
		}
	}

	@Override
	public void onHttpFailure(int errorNo, String strMsg) {
		ToastUtil.showToast(fragment.context, strMsg);
	}
}
