/*
 * Wraps a list of order summaries, each holding an id, sn, int status, desc, a String total and a
 * list of goods lines; the outer list and each goods list are null until set and are shared by
 * reference.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable together with its nested GoodsBean, so a whole entry with its goods can go
     * through Java serialization, provided the List passed to setGoods is itself serializable.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String sn;
        private int status;
        private String desc;
        /**
         * total is text, not a number; it is stored as given and never computed from the goods
         * prices.
         */
        private String total;
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Item line without a gid, unlike the goods type in OrderDetailsBean; no serialVersionUID
         * is declared, so the computed default shifts whenever the fields change.
         */
        public static class GoodsBean implements Serializable {

            private String name;
            private String price;
            private int num;
            private String spec;
            private String img;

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
