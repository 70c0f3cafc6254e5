/*
 * Static entry points for collection requests. Each builds a parameter map from the stored uid
 * plus item details, sends it through ApiClient's signed GET and passes the reply to a callback
 * that updates the given icon or shows toasts. Only toggleCollect checks for a login first; the
 * other three send whatever uid UserPrefs holds, null included.
 */
package com.dalbevo.app.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class CollectHelper {

    public static void toggleCollect(Context context, ImageView imageView,
        String type, String type1, String aid) {
        UserPrefs prefs = new UserPrefs(context);
        String uid = prefs.getUid();
        // Both a null and an empty uid count as logged out.
        if (uid == null || "".equals(uid)) {
            // not logged in: open the login screen
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("uid", uid);
            params.put("type", type);
            // type1 is sent only for articles; type must be non-null, or equals throws.
            if (type.equals("article")) {
                params.put("type1", type1);
            }
            params.put("aid", aid);
            // toggle collect state
            ApiClient.getWithSign(ApiUrls.COLLECTION_DO_URL, params,
                    new ToggleCollectCallback(imageView, context));
        }
    }

    /**
     * Hits the same endpoint as toggleCollect but never sends type1, and its callback also caches
     * the collected flag locally.
     */
    public static void addCollect(Context context, ImageView imageView,
        String type, String aid) {
        UserPrefs prefs = new UserPrefs(context);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", prefs.getUid());
        params.put("type", type);
        params.put("aid", aid);

        ApiClient.getWithSign(ApiUrls.COLLECTION_DO_URL, params,
                new AddCollectCallback(context, type, aid, imageView));
    }

    /**
     * Its callback only ever sets the collected drawable, so the icon should already show the
     * uncollected state before this call.
     */
    public static void showCollectStatus(Context context, ImageView imageView,
        String type, String aid) {
        UserPrefs prefs = new UserPrefs(context);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", prefs.getUid());
        params.put("type", type);
        params.put("aid", aid);
        ApiClient.getWithSign(ApiUrls.COLLECTION_STATUS_URL, params,
                new CollectStatusCallback(imageView, context));
    }
    
    /**
     * Asks the status URL; only the uid is sent, with no item type or id.
     */
    public static void checkCollectStatus(Context context) {
    	UserPrefs prefs = new UserPrefs(context);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", prefs.getUid());
        ApiClient.getWithSign(ApiUrls.COLLECTION_STATUS_URL, params,
                new CheckCollectCallback(context));
    }
    
}
