/*
 * Parsed reply holding only a data list of saved entries, each with its own id, the goods_id it
 * points to, the goods_name, the shop_price text and an image.
 */
package operation.ResultBean;

import java.util.List;

public class CollectListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is the entry's own id and goods_id is the goods it refers to; both read 0 when the
         * reply lacks them.
         */
        private int id;
        private int goods_id;
        private String goods_name;
        /**
         * shop_price is text, so parse it before any arithmetic.
         */
        private String shop_price;
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
