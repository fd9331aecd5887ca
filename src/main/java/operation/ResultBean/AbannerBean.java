/*
 * Parsed reply holding errcode, message and a list of entries, each an image and a link string;
 * fields stay 0 or null when the reply lacks them.
 */
package operation.ResultBean;

import java.util.List;

public class AbannerBean {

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

    /**
     * Each entry pairs an image with the link it leads to; both are strings kept as received, with
     * no checks.
     */
    public static class DataBean {

        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
