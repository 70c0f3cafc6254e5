/*
 * Response wrapper whose data groups three separate VideoBean lists, hot, news and daka, each read
 * and replaced through its own getter and setter. The Data holder is reached through getData and
 * is null until setData is called.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.VideoBean;

import java.util.ArrayList;

public class VideoMainObject extends BaseObject {
    private Data data;

    public Data getData() {
        // Returned by reference, so callers see and can change the same Data instance.
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class tied to an enclosing VideoMainObject; each of its three lists may
     * be null independently when absent.
     */
    public class Data {
        private ArrayList<VideoBean> hot;
        private ArrayList<VideoBean> news;
        private ArrayList<VideoBean> daka;

        public ArrayList<VideoBean> getHot() {
            return hot;
        }

        public void setHot(ArrayList<VideoBean> hot) {
            this.hot = hot;
        }

        public ArrayList<VideoBean> getNews() {
            return news;
        }

        public void setNews(ArrayList<VideoBean> news) {
            this.news = news;
        }

        public ArrayList<VideoBean> getDaka() {
            return daka;
        }

        public void setDaka(ArrayList<VideoBean> daka) {
            this.daka = daka;
        }
    }
}
