/*
 * Holds errcode, message and one DataBean for a single spec item: item_id, a price String, an int
 * store_count and a specimg String. Every value is stored as passed, and price is never checked
 * against stock.
 */
package operation.ResultBean;

public class GoodsGetspecgoodsBean {

    private int errcode;
    private String message;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so an unset item_id reads 0. It has the same int type as
         * SpecBean.item_id in GoodsInfoBean, so the two can be compared directly.
         */
        private int item_id;
        private String price;
        /**
         * A primitive int that reads 0 when unset, so a missing count and an empty stock look the
         * same.
         */
        private int store_count;
        private String specimg;

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }

        public String getSpecimg() {
            return specimg;
        }

        public void setSpecimg(String specimg) {
            this.specimg = specimg;
        }
    }
}
