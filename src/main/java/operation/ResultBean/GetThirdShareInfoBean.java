/*
 * Wraps one Serializable DataBean that holds a list of image strings and a content string, with no
 * errcode field. The images list is shared by reference with anyone who calls the getter.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class GetThirdShareInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<String> images;
        private String content;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
