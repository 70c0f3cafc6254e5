/*
 * Receives a day's entries after RlDetailActivity steps to another date and replaces the adapter's
 * items with them. An error response or missing data leaves the list as it was. A failure shows a
 * toast.
 */
package com.dalbevo.app.ui.rl;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.RlObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class RlDetailHandler extends JsonResponseHandler {
    final RlDetailActivity activity;

    RlDetailHandler(RlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object jsonData) {
        handleRlData((RlObject) jsonData);
    }

    @Override
    public Type getDataType() {
        return new RlDetailTypeToken(this).getType();
    }

    public void handleRlData(RlObject rlObject) {
        if ((rlObject.error == 0) && (rlObject.getData() != null)) {
            activity.adapter.setItems(rlObject.getData());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
    }
}
