/*
 * Keeps day and night wakeup rules in one lazily created singleton, filled from JSON that comes
 * either from the preferences cache (loadLocalConfiguration) or from a new message
 * (updateConfiguration). A new message is stored with the current time, and its expires_in seconds
 * bound how long that copy counts before checkExpired wipes it and restores the default rules.
 * getStartTime and getEndTime run that check first, then read the night or day rule according to
 * PushDeviceUtils.isNightTime.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeupConfigManager {
    /**
     * Lifetime of the stored configuration in seconds, taken from expires_in. It is 0 when the key
     * is absent or after clearing, which turns expiry off.
     */
    private long expireTime;
    private WakeupRule nightConfig;
    private WakeupRule dayConfig;
    private static volatile WakeupConfigManager instance;
    /**
     * Milliseconds since the epoch when the configuration was stored. It is -1 when loaded without
     * a stored time, which, like 0, keeps checkExpired from ever reporting expiry.
     */
    private long cacheTime;
    /**
     * Stays "0" until a configuration is parsed; optString then gives an empty string if the JSON
     * has no version.
     */
    private String version = "0";

    private WakeupConfigManager() {
        dayConfig = DayConfiguration.createDefault();
        nightConfig = NightRuleFactory.createDefault();
    }

    /**
     * Sends BEAT_HEART_STOP to the push component. Any exception is printed and not rethrown, so
     * that a failed start cannot abort applying the configuration.
     */
    private void stopHeartService(Context ctx) {
        try {
            Intent intent = new Intent("BEAT_HEART_STOP");
            intent.setComponent(PushDeviceUtils.getPushComponent(ctx.getApplicationContext()));
            ctx.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by getStartTime and getEndTime, so an expired configuration is reset at the next read
     * of a rule.
     */
    private void ensureConfigs(Context ctx) {
        checkExpired(ctx);
        if (this.nightConfig == null || this.dayConfig == null) {
            this.nightConfig = NightRuleFactory.createDefault();
            this.dayConfig = DayConfiguration.createDefault();
        }
    }

    private void checkExpired(Context ctx) {
        NubiaLog.logInfoTagged("zpy", "expireTime=" + this.expireTime);
        NubiaLog.logInfoTagged("zpy", "cacheTime=" + this.cacheTime);
        // Example: expires_in 3600 and a cacheTime of T give expiry on any read after T +
        // 3,600,000 ms; either value being 0 or negative disables the check.
        boolean expired = this.expireTime > 0 && this.cacheTime > 0 &&
                System.currentTimeMillis() - cacheTime > ((this.expireTime) * 1000);
        NubiaLog.logInfoTagged("zpy", "expired=" + expired);
        if (expired) {
            this.clearConfiguration(ctx);
        }
    }

    public static WakeupConfigManager getInstance() {
        if (instance == null) {
            synchronized (WakeupConfigManager.class) {
                if (instance == null) {
                    instance = new WakeupConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The light section replaces both rules through setRule, then turns the heartbeat on or off
     * from the day rule's switch_on; the screen section only merges into the existing rules. A
     * missing wakeup, day, night or switch_on key throws JSONException. For light, a missing
     * switch_on throws after the rules are already replaced.
     */
    private void applySchedule(Context ctx, JSONObject json, boolean isLight) throws JSONException {
        JSONObject wakeupConfig = json.getJSONObject("wakeup");
        JSONObject dayRule = wakeupConfig.getJSONObject("day");
        JSONObject nightRule = wakeupConfig.getJSONObject("night");
        if (isLight) {
            this.dayConfig.setRule(RuleParser.parse(dayRule));
            this.nightConfig.setRule(RuleParser.parse(nightRule));
            if (dayRule != null) {
                if (dayRule.getInt("switch_on") == 1) {
                    NubiaLog.logInfoTagged("luzhi", "beatheart is on!");
                    HeartBeatManager.getInstance().setEnabled(true);
                } else {
                    NubiaLog.logInfoTagged("luzhi", "beatheart is off!");
                    HeartBeatManager.getInstance().setEnabled(false);
                    stopHeartService(ctx);
                }
            }
        } else {
            this.dayConfig.mergeRule(RuleParser.parse(dayRule));
            this.nightConfig.mergeRule(RuleParser.parse(nightRule));
        }
    }

    /**
     * Writing an empty string instead of removing the key still makes loadLocalConfiguration skip
     * the entry, because TextUtils.isEmpty treats it as absent. The saved cache time is reset to 0
     * as well.
     */
    private void clearConfiguration(Context ctx) {
        this.expireTime = 0;
        this.cacheTime = 0;

        SharedPreferences sharedPreferences = ctx.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wakeup_configuration", "");
        editor.putLong("last_configuration_cache_time", this.cacheTime);
        editor.apply();

        this.nightConfig = NightRuleFactory.createDefault();
        this.dayConfig = DayConfiguration.createDefault();
    }

    public long getStartTime(Context ctx) {
        this.ensureConfigs(ctx);
        long startTime;
        if (PushDeviceUtils.isNightTime()) {
            startTime = this.nightConfig.getOffDuration(ctx);
        } else {
            startTime = this.dayConfig.getOffDuration(ctx);
        }
        return startTime;
    }

    public String getVersion() {
        return this.version;
    }

    public long getEndTime(Context ctx) {
        this.ensureConfigs(ctx);
        long endTime;
        if (PushDeviceUtils.isNightTime()) {
            endTime = this.nightConfig.getOnDuration(ctx);
        } else {
            endTime = this.dayConfig.getOnDuration(ctx);
        }
        return endTime;
    }

    /**
     * Passes fromLocal as true, so the text is not written back and cacheTime keeps its stored
     * value; expiry therefore still counts from when the message first arrived.
     */
    public void loadLocalConfiguration(Context ctx) {
        PushDeviceUtils.allowDiskReadsOnMain();
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        String configuration = sharedPreferences.getString("wakeup_configuration", null);
        if (!TextUtils.isEmpty(configuration)) {
            NubiaLog.logInfoTagged("zpy", "initLocalConfiguration " + configuration);
            this.cacheTime = sharedPreferences.getLong("last_configuration_cache_time", -1);
            this.updateConfiguration(configuration, ctx, true);
        }
        PushDeviceUtils.exitStrictModeExemption();
    }


    /**
     * A new message and its time are saved before parsing, so text that fails to parse is kept and
     * parsed again on the next local load. version and expireTime are set before the sections.
     * Light must come before screen, because screen merges into the rules that light just set. A
     * JSONException stops at the first failing section and leaves earlier changes in place.
     */
    public void updateConfiguration(String message, Context ctx, boolean fromLocal) {
        if (!TextUtils.isEmpty(message)) {
            if (!fromLocal) {
                NubiaLog.logInfoTagged("zpy", "onNewConfiguration = " + message);
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("wakeup_configuration", message);
                this.cacheTime = System.currentTimeMillis();
                editor.putLong("last_configuration_cache_time", this.cacheTime);
                editor.apply();
            }
            try {
                if (this.dayConfig == null) {
                    this.dayConfig = DayConfiguration.createDefault();
                }

                if (this.nightConfig == null) {
                    this.nightConfig = NightRuleFactory.createDefault();
                }
                JSONObject jsonObject = new JSONObject(message);
                this.version = jsonObject.optString("version");
                this.expireTime = jsonObject.optLong("expires_in");
                this.applySchedule(ctx, jsonObject.getJSONObject("light"), true);
                this.applySchedule(ctx, jsonObject.getJSONObject("screen"), false);
            } catch (JSONException e) {
                e.printStackTrace();
                NubiaLog.logInfoTagged("zpy", "onNewConfiguration exception=" + e.getMessage());
            }
        }
        NubiaLog.logInfoTagged("zpy", "onNewConfiguration dayConfiguration=" + this.dayConfig.toString());
        NubiaLog.logInfoTagged("zpy", "onNewConfiguration nightConfiguration=" + this.nightConfig.toString());
    }
}
