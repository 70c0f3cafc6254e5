package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.UserInfoBean;

/**
 * Response carrying the user's profile as a single UserInfoBean.
 */
public class UserInfoObject extends BaseObject {
    /**
     * Null when the reply has no data.
     */
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
