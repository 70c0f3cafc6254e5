/*
 * Updates the icon after the server toggles an item's collection state. A status of "add" means
 * the item is now collected and shows shoucanghou; any other status shows shoucangqian. Errors,
 * missing data and transport failures only produce a toast.
 */
package com.dalbevo.app.ui.collect;

import android.content.Context;
import android.widget.ImageView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.AddCollectObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class ToggleCollectCallback extends JsonResponseHandler {

    private final ImageView imageView;

    private final Context context;

    ToggleCollectCallback(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onHttpSuccess(Object response) {
        applyCollectResult((AddCollectObject) response);
    }

    @Override
    public Type getDataType() {
        return new ToggleCollectTypeToken(this).getType();
    }

    public void applyCollectResult(AddCollectObject result) {
        if (result.error != 0 || result.getData() == null) {
            ToastUtil.showToast(context, result.msg);
            return;
        }
        String collectStatus = result.getData().getStatus();
        // The status must be non-null here, since equals is called on it and a null would throw.
        if (!collectStatus.equals("add")) {
            imageView.setImageResource(R.drawable.shoucangqian);
            return;
        }
        imageView.setImageResource(R.drawable.shoucanghou);
    }

    @Override
    public void onHttpFailure(int errorNo, String message) {
        ToastUtil.showToast(context, message);
    }

}
