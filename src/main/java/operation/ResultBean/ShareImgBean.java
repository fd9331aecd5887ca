/*
 * Holds a list of Strings under data, null until set and returned without copying.
 */
package operation.ResultBean;

import java.util.List;

public class ShareImgBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
