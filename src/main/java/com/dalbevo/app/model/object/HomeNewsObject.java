/*
 * Response wrapper whose data groups two lists: newsflash entries as MorningBean and article
 * entries as NewsFocusBean.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.MorningBean;
import com.dalbevo.app.model.bean.NewsFocusBean;

import java.util.ArrayList;

public class HomeNewsObject extends BaseObject {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing HomeNewsObject; both lists
     * stay null until set.
     */
    public class Data{
        private ArrayList<MorningBean> newsflash;
        private ArrayList<NewsFocusBean> article;

        public ArrayList<MorningBean> getNewsflash() {
            return newsflash;
        }

        public void setNewsflash(ArrayList<MorningBean> newsflash) {
            this.newsflash = newsflash;
        }

        public ArrayList<NewsFocusBean> getArticle() {
            return article;
        }

        public void setArticle(ArrayList<NewsFocusBean> article) {
            this.article = article;
        }
    }
}
