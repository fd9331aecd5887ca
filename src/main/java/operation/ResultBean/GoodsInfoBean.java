/*
 * Holds errcode, message and one DataBean with a goods record. The record has id, name, price,
 * postage, explain, detail, thumb, int store and collect, and lists of images, comments and
 * specgoods. Each SpecgoodsBean is a named group of SpecBean options, each option an int item_id
 * with an item_name, and the group also keeps an int iCheckId. Getters return the stored
 * references, so the lists are shared with callers and edits through them change this bean.
 */
package operation.ResultBean;

import java.util.List;

public class GoodsInfoBean {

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

        private int id;
        private String name;
        /**
         * price and postage are separate Strings. Any sum, for example "19.90" plus "5.00" giving
         * 24.90, must be parsed and added by the caller.
         */
        private String price;
        private String postage;
        private String explain;
        private String detail;
        private String thumb;
        /**
         * store and collect are primitive ints, so both read 0 when unset.
         */
        private int store;
        private int collect;
        private List<String> images;
        private List<CommentBean> comment;
        private List<SpecgoodsBean> specgoods;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<SpecgoodsBean> getSpecgoods() {
            return specgoods;
        }

        public void setSpecgoods(List<SpecgoodsBean> specgoods) {
            this.specgoods = specgoods;
        }

        /**
         * Has the same content and images pair as HotCommentBean.DataBean but no id, and the two
         * are separate types, so one cannot be assigned to the other.
         */
        public static class CommentBean {

            private String content;
            private List<String> images;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * Groups options under one name. spec holds the options, and iCheckId is a separate int
         * that the bean never checks against the item_id values in spec.
         */
        public static class SpecgoodsBean {

            private String name;
            private List<SpecBean> spec;
            /**
             * The lowercase first letter gives the accessors getiCheckId and setiCheckId, and
             * JavaBeans introspection keeps the property name as iCheckId because decapitalizing
             * that suffix leaves it unchanged. Renaming the field or its accessors changes the
             * name tools see. It reads 0 until set, which may match no option.
             */
            private int iCheckId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public void setSpec(List<SpecBean> spec) {
                this.spec = spec;
            }

            public int getiCheckId() {
                return iCheckId;
            }

            public void setiCheckId(int iCheckId) {
                this.iCheckId = iCheckId;
            }

            /**
             * item_id is an int, the same type GoodsGetspecgoodsBean.DataBean uses for its
             * item_id.
             */
            public static class SpecBean {

                private int item_id;
                private String item_name;

                public int getItem_id() {
                    return item_id;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }
            }
        }
    }
}
