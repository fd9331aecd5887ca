/*
 * Describes one order in three levels: the outer bean carries errcode and message, DataBean holds
 * the order header with totals and delivery data, and GoodsBean entries list its items. Each level
 * is reached through a getter on the one above, so getData and then getGoods can each yield null
 * when that value was never set. Amounts stay Strings while counts and codes are ints.
 */
package operation.ResultBean;

import java.util.List;

public class OrderDetailsBean {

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

    /**
     * Holds the order header; no field is computed from another, so total_amount and total_num are
     * stored as given and are never checked against the goods list.
     */
    public static class DataBean {

        private String sn;
        /**
         * status is a raw int code and desc a separate String; nothing here keeps one consistent
         * with the other.
         */
        private int status;
        private String desc;
        /**
         * Money fields are Strings, so a sum such as shipping_price plus item prices needs parsing
         * first; the text keeps whatever format it was set with.
         */
        private String shipping_price;
        private String total_amount;
        private int total_num;
        private String consignee;
        private String mobile;
        private String address;
        private String time;
        /**
         * Boolean property, so its getter uses the is prefix, isDelivery, rather than get, and it
         * reads false when never set.
         */
        private boolean delivery;
        /**
         * Null until setGoods runs; getGoods returns the stored list itself, not a copy.
         */
        private List<GoodsBean> goods;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isDelivery() {
            return delivery;
        }

        public void setDelivery(boolean delivery) {
            this.delivery = delivery;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One item line: gid and num are ints defaulting to 0, while price, name, spec and img are
         * Strings; unlike the goods type in OrderListBean it does not implement Serializable.
         */
        public static class GoodsBean {

            private int gid;
            private String name;
            private String price;
            private int num;
            private String spec;
            private String img;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
