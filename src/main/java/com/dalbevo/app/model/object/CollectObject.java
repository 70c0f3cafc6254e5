/*
 * Response wrapper adding a CollectBean list in data, which stays null until setData is called.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.CollectBean;

import java.util.ArrayList;

public class CollectObject extends BaseObject {
    private ArrayList<CollectBean> data;

    public ArrayList<CollectBean> getData() {
        return data;
    }

    public void setData(ArrayList<CollectBean> data) {
        this.data = data;
    }
}
