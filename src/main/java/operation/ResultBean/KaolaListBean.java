/*
 * Wraps a list of product DataBean entries whose fields are all Strings, so prices and counts stay
 * text and any arithmetic needs parsing by the caller.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class KaolaListBean {

    /**
     * Null until setData is called; getData returns the same List reference, so changes made to it
     * show through the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable while the outer class is not, so single entries can go through Java
     * serialization; with no serialVersionUID declared, the default one is computed from the class
     * shape and changes when fields change.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String thumb;
        private String shop;
        private String price;
        private String person;
        private String vip;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
