/*
 * Response wrapper carrying a single MorningBean in data, null until set.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.MorningBean;

public class FlashNewsDetailObject extends BaseObject {
    private MorningBean data;

    public MorningBean getData() {
        return data;
    }

    public void setData(MorningBean data) {
        this.data = data;
    }
}
