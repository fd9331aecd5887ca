/*
 * Holds an errcode and one DataBean with name, thumb and h5_url Strings; unlike most sibling beans
 * it has no message field.
 */
package operation.ResultBean;

public class TbkTklGetBean {

    private int errcode;
    /**
     * Null until set, so callers reading getData().getH5_url() need a null check first.
     */
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String thumb;
        private String h5_url;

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

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
