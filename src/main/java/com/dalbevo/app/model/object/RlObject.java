/*
 * Response wrapper adding an RlBean list in data, null until setData is called.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.RlBean;

import java.util.ArrayList;

public class RlObject extends BaseObject {
    private ArrayList<RlBean> data;

    public ArrayList<RlBean> getData() {
        return data;
    }

    public void setData(ArrayList<RlBean> data) {
        this.data = data;
    }
}
