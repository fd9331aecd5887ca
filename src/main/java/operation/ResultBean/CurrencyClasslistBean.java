/*
 * Models a two-level list. The outer bean holds errcode, message and a list of DataBean groups,
 * and each group has a title, a checked flag and a tlist2 list of Tlist2Bean items with id, title
 * and image. Getters return the stored list references directly, so a change a caller makes to a
 * returned list is seen by every later reader of the same bean.
 */
package operation.ResultBean;

import java.util.List;

public class CurrencyClasslistBean {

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

        private String title;
        /**
         * A primitive boolean, so it reads false until setChecked is called. There is no separate
         * state to mark it as absent.
         */
        private boolean checked;
        private List<Tlist2Bean> tlist2;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<Tlist2Bean> getTlist2() {
            return tlist2;
        }

        public void setTlist2(List<Tlist2Bean> tlist2) {
            this.tlist2 = tlist2;
        }

        /**
         * Nested inside DataBean, so its full name is CurrencyClasslistBean.DataBean.Tlist2Bean.
         * Its id is an int and reads 0 when never set.
         */
        public static class Tlist2Bean {

            private int id;
            private String title;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
