package com.dalbevo.app.model.object;

/**
 * Login or register reply with the account's uid and mobile.
 */
public class LoginObject extends BaseObject {

    /**
     * Null when the reply has no data; RegisterCallback checks it before reading uid or mobile.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, as in HomeNewsObject; holds the reply's fields.
     */
    public class Data {
        /**
         * RegisterCallback stores uid and mobile in the user prefs.
         */
        private String uid;
        private String mobile;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
