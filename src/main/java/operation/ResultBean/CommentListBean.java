/*
 * Holds a list of DataBean entries, each with content, images and addtime as plain values. There
 * is no logic: every getter returns the same reference last passed to its setter, or null if that
 * setter was never called.
 */
package operation.ResultBean;

import java.util.List;

public class CommentListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Changing the images list a caller got from getImages also changes what this entry later
     * returns, because the reference is not copied.
     */
    public static class DataBean {

        private String content;
        private List<String> images;
        private String addtime;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
