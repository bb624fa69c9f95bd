package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.SerializedField;

/**
 * Countries offered for a phone number, with their dialling codes.
 */
public class CountryBean extends BaseResponse {
    @SerializedField
    private List<Country> countrys;

    public List<Country> getCountrys() {
        return countrys;
    }

    public void setCountrys(List<Country> countrys) {
        this.countrys = countrys;
    }

    public static class Country {
        @SerializedField
        private String country;
        @SerializedField
        private String country_code;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }
    }
}
