/*
 * Parsed cart reply with errcode, message and one entry per cart line. Each line holds its cart
 * id, the goods id gid, name, spec, image, price text, quantity and a selected flag.
 */
package operation.ResultBean;

import java.util.List;

public class CartListBean {

    private int errcode;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * cartid names the cart line and gid names the goods on it; the two ids are separate.
         */
        private int cartid;
        private int gid;
        private String name;
        private String spec;
        private String image;
        /**
         * price is text, so a line total needs parsing first; for example, price "12.50" with num
         * 3 gives 37.50.
         */
        private String price;
        private int num;
        /**
         * selected is false when the reply omits it, and setSelected changes only this object.
         */
        private boolean selected;

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
