/*
 * Response model extending BaseResponse. It holds a token string, an int flag, an id string and a
 * list of nested entries, each with two time-like strings, an int id and a name. Every field
 * carries @Expose, so it is read or written only when Gson is built to require that annotation.
 * Getters and setters copy fields as they are, with no checks.
 */
package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class AdConfigResponse extends BaseResponse {

    @Expose
    private String accesstoken;
    /**
     * An int, so a missing JSON key leaves it at 0.
     */
    @Expose
    private int isOpen;
    @Expose
    private String openid;
    /**
     * Left null, not empty, when the key is missing from the JSON.
     */
    @Expose
    private List<AdListBean> adList;

    public String getAccesstoken() {
        return accesstoken;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getOpenid() {
        return openid;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Nested entry type; the start and finish values are kept as strings exactly as received and
     * never parsed here.
     */
    public static class AdListBean {
        @Expose
        private String ad_finish;
        @Expose
        private String ad_start;
        /**
         * An int, so a missing key leaves it at 0.
         */
        @Expose
        private int adverster_id;
        @Expose
        private String adverster_name;

        public String getAd_finish() {
            return ad_finish;
        }

        public String getAd_start() {
            return ad_start;
        }

        public int getAdverster_id() {
            return adverster_id;
        }

        public String getAdverster_name() {
            return adverster_name;
        }

        public void setAd_finish(String ad_finish) {
            this.ad_finish = ad_finish;
        }

        public void setAd_start(String ad_start) {
            this.ad_start = ad_start;
        }

        public void setAdverster_id(int adverster_id) {
            this.adverster_id = adverster_id;
        }

        public void setAdverster_name(String adverster_name) {
            this.adverster_name = adverster_name;
        }
    }
}
