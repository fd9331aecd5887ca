/*
 * Holds errcode, message and a list of DataBean entries, each pairing an int id with a cityname.
 * The bean only stores and returns values: it offers no lookup by id and does not check that ids
 * are unique.
 */
package operation.ResultBean;

import java.util.List;

public class CurrencyGetregionBean {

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
         * A primitive int, so an entry whose id was never set reads 0 rather than null.
         */
        private int id;
        private String cityname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }
    }
}
