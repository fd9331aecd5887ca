/*
 * Wraps a list of Serializable goods entries holding product text, a coupon int with start and end
 * times, and an int user_type; values are stored exactly as set and nothing is computed or
 * validated.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class TaoBaoListBean {

    /**
     * Null until setData runs; getData returns the stored List, so edits to it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares most fields with PddGoodsListBean.DataBean but has user_type instead of the two link
     * fields, so the two types cannot stand in for each other.
     */
    public static class DataBean implements Serializable {

        private String goods_id;
        private String name;
        private String thumb;
        private String shop;
        /**
         * price is text, so totals or comparisons need parsing by the caller.
         */
        private String price;
        private String person;
        private String vip;
        /**
         * coupon and user_type are ints defaulting to 0; the coupon times stay as text and are not
         * compared with each other or with the current time.
         */
        private int coupon;
        private String coupon_start_time;
        private String coupon_end_time;
        private int user_type;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
