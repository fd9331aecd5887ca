/*
 * Parsed reply holding only a data list of entries, each with a head_pic, a nickname and a price
 * string; unlike most replies here, it has no errcode or message.
 */
package operation.ResultBean;

import java.util.List;

public class AccountListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String head_pic;
        private String nickname;
        /**
         * price is text, so parse it before doing any arithmetic.
         */
        private String price;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
