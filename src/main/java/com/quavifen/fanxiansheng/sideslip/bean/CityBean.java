/*
 * Serializable holder for a picked region: three int codes for province, city and district, plus
 * free address text, so it can travel as an Intent extra. Unset fields stay 0 or null.
 */
package com.quavifen.fanxiansheng.sideslip.bean;

import java.io.Serializable;

public class CityBean implements Serializable {

    private int province;
    private int city;
    private int district;
    private String address;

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
}
