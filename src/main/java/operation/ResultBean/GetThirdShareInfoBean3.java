/*
 * Holds one DataBean with only an h5_url string. Unlike GetTaobaoUrlBean, it has no errcode or
 * message field.
 */
package operation.ResultBean;

public class GetThirdShareInfoBean3 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String h5_url;

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
