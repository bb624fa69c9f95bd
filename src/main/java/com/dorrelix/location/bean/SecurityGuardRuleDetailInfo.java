/*
 * One guard rule as sent to and received from the server through Gson, and passed between screens
 * as a Serializable extra. The school screen edits an instance in place through the setters: it
 * swaps the address list and the time-rule list for new lists instead of changing them in place.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;

/** A security-guard rule of a watch: type (1 school, 2 holiday, 3 safe region, 4 no-go region), status, places and times. */
public class SecurityGuardRuleDetailInfo implements Serializable {
    /**
     * When this is empty or null, the school screen treats the rule as never stored and calls
     * saveGuardRule; otherwise it calls updateGuardRule.
     */
    @Expose
    private String securityGuardId;
    @Expose
    private String imei;
    @Expose
    private int type;
    @Expose
    private String ruleName;
    @Expose
    private int status;
    /**
     * This may be null. The school screen copies it before editing and stores the result through
     * setAddr, keeping one entry per address type it changes.
     */
    @Expose
    private List<Address> addr;
    /**
     * The school screen shows and edits only the first entry, and replaces the whole list with a
     * one-item list when the time screen returns.
     */
    @Expose
    private List<TimeRule> timeRule;

    public String getSecurityGuardId() {
        return securityGuardId;
    }

    public void setSecurityGuardId(String securityGuardId) {
        this.securityGuardId = securityGuardId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Address> getAddr() {
        return addr;
    }

    public void setAddr(List<Address> addr) {
        this.addr = addr;
    }

    public List<TimeRule> getTimeRule() {
        return timeRule;
    }

    public void setTimeRule(List<TimeRule> timeRule) {
        this.timeRule = timeRule;
    }
}
