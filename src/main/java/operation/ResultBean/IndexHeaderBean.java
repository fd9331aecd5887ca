/*
 * Holds errcode, message and a DataBean with two independent lists: category entries of an int id
 * and a name, and banner entries of image, an int goods and link. Nothing ties a banner to a
 * category, and both lists are stored and returned as given.
 */
package operation.ResultBean;

import java.util.List;

public class IndexHeaderBean {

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

        private List<CategoryBean> category;
        private List<BannerBean> banner;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * id is an int, so an unset category id reads 0 and looks the same as a real id of 0.
         */
        public static class CategoryBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A banner keeps both an int goods and a String link. The bean does not require either one
         * or decide between them when both are set.
         */
        public static class BannerBean {

            private String image;
            /**
             * A primitive int, so a banner with no goods set reads 0 rather than null.
             */
            private int goods;
            private String link;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getGoods() {
                return goods;
            }

            public void setGoods(int goods) {
                this.goods = goods;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
