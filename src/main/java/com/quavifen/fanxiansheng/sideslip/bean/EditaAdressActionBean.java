/*
 * Plain holder for the fields of an address edit request: session token, address id, consignee,
 * mobile, region, address text, default flag, name and ID card. It only stores values; nothing is
 * validated or trimmed here.
 */
package com.quavifen.fanxiansheng.sideslip.bean;

public class EditaAdressActionBean {

    private String token;
    /**
     * This is an int, so an address id that was never set reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int addressid;
    private String consignee;
    private String mobile;
    /**
     * The region fields have the same int types as CityBean's, so a picked CityBean's values copy
     * over one to one.
     */
    private int province;
    private int city;
    private int district;
    private String address;
    /**
     * The default flag is kept as an int rather than a boolean; whatever number is set is carried
     * as it is.
     */
    private int is_default;
    private String name;
    private String id_card;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
