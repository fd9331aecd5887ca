/*
 * Wraps errcode, message and one DataBean whose only content is a list of ListBean entries, each a
 * context text with an ftime string. Reaching an entry takes getData().getList().get(i), and
 * either of the first two steps returns null if that level was never set. Callers should check
 * both before indexing.
 */
package operation.ResultBean;

import java.util.List;

public class GetOrderLogisticsBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Both fields are raw Strings. ftime is never parsed, so the list keeps whatever order it
         * was given, and sorting by time is left to the caller.
         */
        public static class ListBean {

            private String context;
            private String ftime;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }
        }
    }
}
