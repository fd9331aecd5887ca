/*
 * Holds errcode, message and a list of DataBean comments, each with an int id, content text and a
 * list of image strings. The bean returns only the stored values: it does no ordering, filtering
 * or removal of duplicates by id.
 */
package operation.ResultBean;

import java.util.List;

public class HotCommentBean {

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
         * A primitive int, so entries without an id read 0, and nothing stops two entries from
         * sharing an id.
         */
        private int id;
        private String content;
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
}
