/*
 * Parsed reply with errcode, message and a data object whose only field is a list of reason
 * strings.
 */
package operation.ResultBean;

import java.util.List;

public class CauseOfReturnBean {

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

    public static class DataBean {

        /**
         * The reasons are plain strings in reply order; a reply without them leaves the list null
         * rather than empty.
         */
        private List<String> reason;

        public List<String> getReason() {
            return reason;
        }

        public void setReason(List<String> reason) {
            this.reason = reason;
        }
    }
}
