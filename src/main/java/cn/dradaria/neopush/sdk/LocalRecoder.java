/*
 * Holds the registration record as plain fields and converts it to and from a single JSON object
 * string. parserFromSp reads the same seven keys that buildToSp writes, so a record written by one
 * reads back through the other. toString returns that same JSON.
 */
package cn.dradaria.neopush.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the push channel remembers of the app's registration, stored as a JSON string in the
 * shared preferences: app id and key, package, registration id, alias and their times.
 */
public class LocalRecoder {
    private String appId;
    private String appKey;
    private String packageName;
    private String regId;
    private String alias;
    private long registerTime;
    private long aliasSetTime;

    /** The record stored as text, or null when the text is no record. */
    public static LocalRecoder parserFromSp(String text) {
        try {
            // Text that is not a JSON object, an empty string included, throws JSONException here
            // and the method returns null.
            JSONObject json = new JSONObject(text);
            LocalRecoder recoder = new LocalRecoder();
            // The null fallback keeps a missing key null instead of turning it into an empty
            // string.
            recoder.appId = json.optString("appId", null);
            recoder.appKey = json.optString("appKey", null);
            recoder.packageName = json.optString("packageName", null);
            recoder.regId = json.optString("regId", null);
            recoder.alias = json.optString("alias", null);
            // optLong gives 0 when a time is missing or not a number.
            recoder.registerTime = json.optLong("registerTime");
            recoder.aliasSetTime = json.optLong("aliasSetTime");
            return recoder;
        } catch (JSONException e) {
            return null;
        }
    }

    public String buildToSp() {
        try {
            // Android's JSONObject.put drops the key when the value is null, so unset strings are
            // left out and come back as null from parserFromSp.
            return new JSONObject()
                    .put("appId", appId)
                    .put("appKey", appKey)
                    .put("packageName", packageName)
                    .put("regId", regId)
                    .put("alias", alias)
                    .put("registerTime", registerTime)
                    .put("aliasSetTime", aliasSetTime)
                    .toString();
        } catch (JSONException e) {
            // An empty result does not parse as a JSON object, so reading it back through
            // parserFromSp gives null.
            return "";
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public long getAliasSetTime() {
        return aliasSetTime;
    }

    public void setAliasSetTime(long aliasSetTime) {
        this.aliasSetTime = aliasSetTime;
    }

    @Override
    public String toString() {
        return buildToSp();
    }
}
