package com.dalbevo.app.model.object;

/**
 * Favourite reply: status is "add" when a toggle added the item, "1" when the item is in the
 * favourites.
 */
public class AddCollectObject extends BaseObject {

    /**
     * Null when the reply has no data; both favourite callbacks check this before reading status.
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
         * May be null; ToggleCollectCallback throws on a null status, CollectStatusCallback does
         * not.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
