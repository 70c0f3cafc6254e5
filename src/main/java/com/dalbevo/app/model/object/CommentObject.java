/*
 * Response wrapper adding a CommentBean list in data, which stays null until setData is called.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.CommentBean;

import java.util.ArrayList;

public class CommentObject extends BaseObject {
    private ArrayList<CommentBean> data;

    public ArrayList<CommentBean> getData() {
        return data;
    }

    public void setData(ArrayList<CommentBean> data) {
        this.data = data;
    }
}
