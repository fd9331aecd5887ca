/*
 * Holds errcode, message and a DataBean with a cart list of CartBean lines and a total. Each line
 * stores name, image, price as a String and goods_num as an int. The bean never computes total
 * from the lines, so total is whatever was set and can disagree with them.
 */
package operation.ResultBean;

import java.util.List;

public class GoodsConfirmationOrderBean {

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

        private List<CartBean> cart;
        /**
         * Stored separately from cart. For lines priced "10.00" x 2 and "5.00" x 1, a caller would
         * expect 25.00, but nothing here recomputes or checks that.
         */
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        public static class CartBean {

            private String name;
            private String image;
            private String price;
            /**
             * An int, so it reads 0 until set, and nothing here rejects a negative count.
             */
            private int goods_num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
