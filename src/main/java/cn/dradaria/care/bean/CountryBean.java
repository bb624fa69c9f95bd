/*
 * Extends BaseResponse with a list of countries; each Country holds a name and a dialling code as
 * strings.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * Countries offered for a phone number, with their dialling codes.
 */
public class CountryBean extends BaseResponse {
    @Expose
    private List<Country> countrys;

    public List<Country> getCountrys() {
        return countrys;
    }

    public void setCountrys(List<Country> countrys) {
        this.countrys = countrys;
    }

    public static class Country {
        @Expose
        private String country;
        /**
         * The underscore name is kept so it matches its JSON key, because Gson maps fields by name
         * here.
         */
        @Expose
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
