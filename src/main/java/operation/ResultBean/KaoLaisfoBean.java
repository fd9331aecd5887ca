/*
 * Carries an errcode and message plus one nested DataBean; each part is set through its setter and
 * read back unchanged, since no accessor converts or validates anything.
 */
package operation.ResultBean;

public class KaoLaisfoBean {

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

    /**
     * Static nested type, so it can be created on its own without an outer instance; whether is an
     * int defaulting to 0 and kaolaurl a String stored as given.
     */
    public static class DataBean {

        private int whether;
        private String kaolaurl;

        public int getWhether() {
            return whether;
        }

        public void setWhether(int whether) {
            this.whether = whether;
        }

        public String getKaolaurl() {
            return kaolaurl;
        }

        public void setKaolaurl(String kaolaurl) {
            this.kaolaurl = kaolaurl;
        }
    }
}
