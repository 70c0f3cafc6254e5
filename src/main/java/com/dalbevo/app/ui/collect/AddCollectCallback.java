/*
 * Handles the server reply to an add-to-collection request. On a zero error code it records the
 * item as collected in ACache, switches the icon to the shoucanghou drawable and shows a fixed
 * success toast. A nonzero error code or a transport failure only shows a toast with the message.
 */
package com.dalbevo.app.ui.collect;

import android.content.Context;
import android.widget.ImageView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.ACache;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class AddCollectCallback extends JsonResponseHandler {

    private final Context context;

    private final String itemType;

    private final String itemId;

    private final ImageView imageView;

    AddCollectCallback(Context context, String itemType, String itemId,
        ImageView imageView) {
        this.context = context;
        this.itemType = itemType;
        this.itemId = itemId;
        this.imageView = imageView;
    }

    @Override
    public void onHttpSuccess(Object response) {
        applyAddResult((BaseObject) response);
    }

    @Override
    public Type getDataType() {
        // Gson deserialises the body into BaseObject, the type captured by the token subclass.
        return new BaseObjectTypeToken(this).getType();
    }

    public void applyAddResult(BaseObject resultBean) {
        if (resultBean.error != 0) {
            ToastUtil.showToast(context, resultBean.msg);
            return;
        }
        // The cache key joins type and id with an underscore, e.g. article and 42 give article_42.
        ACache.get(context).put(itemType + "_" + itemId, true);
        imageView.setImageResource(R.drawable.shoucanghou);
        ToastUtil.showToast(context, "收藏成功");
    }

    @Override
    public void onHttpFailure(int errorNo, String message) {
        ToastUtil.showToast(context, message);
    }

}
