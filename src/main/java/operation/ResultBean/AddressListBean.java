/*
 * Parsed reply with errcode, message and a list of addresses. Each address is Serializable, so a
 * single entry can be passed whole as a Serializable extra.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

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

    /**
     * Each entry holds the recipient, the mobile, a region name, the street address and numeric
     * ids for province, city and district.
     */
    public static class DataBean implements Serializable {

        /**
         * addressid reads 0 when the reply omits it, so a 0 cannot be told apart from a missing
         * id.
         */
        private int addressid;
        private String consignee;
        private String mobile;
        private String regionname;
        private String address;
        /**
         * is_default is an int rather than a boolean, and nothing here interprets its value;
         * compare it as the server sends it.
         */
        private int is_default;
        /**
         * province, city and district are numeric codes kept apart from the regionname text, and
         * nothing here keeps the two in agreement.
         */
        private int province;
        private int city;
        private int district;

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public int getAddressid() {
            return addressid;
        }

        public void setAddressid(int addressid) {
            this.addressid = addressid;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
