/*
 * Holds a list of DataBean orders. Each order carries order_sn, shop_type, order_status, two
 * amounts and a create time as Strings, plus a get_order_goods list of GetOrderGoodsBean lines.
 * There is no errcode or message field. Both nested types implement Serializable, so one order and
 * its goods can be written with Java serialization as long as the list implementation is
 * serializable too.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class GetPddOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String order_sn;
        private String shop_type;
        /**
         * A String rather than an int or enum, so checking a state means string equality. The bean
         * does not restrict which values are allowed.
         */
        private String order_status;
        /**
         * order_amount and promotion_amount are separate Strings, and nothing links them. Any
         * difference or total must be parsed and computed by the caller.
         */
        private String order_amount;
        private String promotion_amount;
        private String order_create_time;
        /**
         * Returned by reference from its getter, so adding to or clearing the returned list
         * changes this order's goods.
         */
        private List<GetOrderGoodsBean> get_order_goods;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getPromotion_amount() {
            return promotion_amount;
        }

        public void setPromotion_amount(String promotion_amount) {
            this.promotion_amount = promotion_amount;
        }

        public String getOrder_create_time() {
            return order_create_time;
        }

        public void setOrder_create_time(String order_create_time) {
            this.order_create_time = order_create_time;
        }

        public List<GetOrderGoodsBean> getGet_order_goods() {
            return get_order_goods;
        }

        public void setGet_order_goods(List<GetOrderGoodsBean> get_order_goods) {
            this.get_order_goods = get_order_goods;
        }

        /**
         * Each line keeps goods_price as a String and goods_quantity as an int, so a line total
         * needs parsing. For example, price "2.50" with quantity 3 gives 7.50 after conversion. An
         * unset quantity reads 0.
         */
        public static class GetOrderGoodsBean implements Serializable {

            private String goods_name;
            private String goods_thumbnail_url;
            private String goods_price;
            private int goods_quantity;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumbnail_url() {
                return goods_thumbnail_url;
            }

            public void setGoods_thumbnail_url(String goods_thumbnail_url) {
                this.goods_thumbnail_url = goods_thumbnail_url;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public int getGoods_quantity() {
                return goods_quantity;
            }

            public void setGoods_quantity(int goods_quantity) {
                this.goods_quantity = goods_quantity;
            }
        }
    }
}
