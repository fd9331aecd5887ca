/*
 * Nests three levels: the outer errcode and message, a DataBean with a url and a list of
 * ContentBean entries, and each ContentBean pairing an int comment_id with a content String.
 */
package operation.ResultBean;

import java.util.List;

public class ShareBean {

    private int errcode;
    private String message;
    /**
     * Null until setData runs, so getData().getContent() throws NullPointerException when no
     * payload was set.
     */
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

        private String url;
        /**
         * Holds the list reference as given; getContent returns it uncopied.
         */
        private List<ContentBean> content;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * comment_id defaults to 0 when never set; nothing here checks ids for uniqueness within
         * the list.
         */
        public static class ContentBean {

            private int comment_id;
            private String content;

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
