/*
 * Stand-in for the app's HTTP server: the endpoints, each answered from State. A watch is
 * answered for plainly: a command is acknowledged and stored, a bind is confirmed, its location
 * is the last one set.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubs.server.State.array;
import static stubs.server.State.fail;
import static stubs.server.State.ok;
import static stubs.server.State.str;

final class Routes {

    private Routes() {
    }

    /** ModifyConfigRequest.type -> the ConfigData field that its status (or mode) sets. */
    private static final String[] CONFIG_FIELD = new String[20];

    static {
        CONFIG_FIELD[1] = "locMode";
        CONFIG_FIELD[2] = "longLifeMode";
        CONFIG_FIELD[3] = "callWhitelist";
        CONFIG_FIELD[5] = "autoAnswer";
        CONFIG_FIELD[9] = "sms";
        CONFIG_FIELD[14] = "positionSwitch";
        CONFIG_FIELD[15] = "batterySwitch";
        CONFIG_FIELD[16] = "smsSwitch";
        CONFIG_FIELD[17] = "sportsSwitch";
        CONFIG_FIELD[18] = "appSwitch";
        CONFIG_FIELD[19] = "bootOffSwitch";
    }

    static String imei(CareServer.Req r) {
        return r.s("imei", r.s("deviceId", r.s("deviceID")));
    }

    static void register(CareServer s) {
        State st = s.state;
        Schedules.register(s);

        // ---- account, login, password, profile ----
        s.open("POST", "api/account/sendcaptcha", r -> {
            if (r.s("phone", "").isEmpty()) return fail(1, "phone is required");
            st.sendCode(r.s("phone"));
            return ok();
        });
        s.open("POST", "api/account/login", r -> {
            JsonObject a;
            if ("1".equals(r.s("loginType"))) {
                if (!st.checkCode(r.s("phone"), r.s("code"))) return fail(1001, "wrong verification code");
                st.codes.remove(r.s("phone"));
                a = st.account(r.s("phone"));
            } else {
                a = st.accountByPhone(r.s("userName"));
                if (a == null || !st.passwordMatches(a, CareServer.decryptPassword(r.s("password", "")))) {
                    return fail(1003, "wrong account or password");
                }
            }
            String token = st.newSession(a);
            JsonObject data = new JsonObject();
            data.addProperty("openid", str(a, "openid"));
            data.addProperty("accesstoken", token);
            return ok("data", data);
        });
        s.route("POST", "api/account/query", r -> ok("data", r.account.deepCopy()));
        s.route("POST", "api/account/logout", r -> {
            r.account.remove("accesstoken");
            return ok();
        });
        // Step 1 checks the password, step 2 the SMS code (type destroy) and then deletes the account.
        s.route("POST", "api/account/destroy", r -> {
            if (r.i("step", 1) == 1) {
                return st.passwordMatches(r.account, CareServer.decryptPassword(r.s("password", "")))
                        ? ok() : fail(1003, "wrong password");
            }
            if (!st.checkCode(str(r.account, "phone"), r.s("code"))) return fail(1001, "wrong verification code");
            st.codes.remove(str(r.account, "phone"));
            for (State.Watch w : st.watches.values()) {
                if (r.openid().equals(w.admin())) {
                    for (String o : new ArrayList<>(w.members.keySet())) {
                        if (!o.equals(r.openid())) st.event(o, "chatGroupDisband", str(w.info, "imei"), r.openid());
                    }
                    w.members.clear();
                }
            }
            st.deleteAccount(r.openid());
            return ok();
        });
        s.open("POST", "api/account/checkcaptcha", r ->
                st.checkCode(r.s("destination", r.s("phone")), r.s("code")) ? ok() : fail(1001, "wrong verification code"));
        s.open("POST", "api/account/resetpassword", r -> {
            if (!st.checkCode(r.s("phone"), r.s("code"))) return fail(1001, "wrong verification code");
            String pw = CareServer.decryptPassword(r.s("password", ""));
            if (pw == null) return fail(1, "password cannot be read");
            st.codes.remove(r.s("phone"));
            // A new password ends the account's session: the next login is no login elsewhere.
            st.setPassword(r.s("phone"), pw).remove("accesstoken");
            return ok();
        });
        s.open("POST", "getway/accounts/newResetPassword", r -> {
            if (st.accountByPhone(r.s("phone")) == null) return fail(1007, "no account for this phone");
            String pw = CareServer.decryptPassword(r.s("password", ""));
            st.setPassword(r.s("phone"), pw != null ? pw : r.s("password"));
            return ok();
        });
        s.open("GET", "getway/accounts/country", r -> {
            JsonArray list = new JsonArray();
            for (String[] c : new String[][]{{"86", "China"}, {"852", "Hong Kong"}, {"853", "Macao"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("country_code", c[0]);
                o.addProperty("country", c[1]);
                list.add(o);
            }
            return ok("countrys", list);
        });
        s.route("PUT", "getway/accounts/{openid}", r -> {
            JsonObject a = r.account;
            if (r.s("newPassword") != null) {
                String old = st.passwords.get(r.openid());
                if (old != null && !old.equals(r.s("password"))) return fail(403, "wrong password");
                st.passwords.put(r.openid(), r.s("newPassword"));
                r.account.remove("accesstoken");
                return ok();
            }
            if (r.s("name") != null) a.addProperty("name", r.s("name"));
            if (r.s("phone") != null) a.addProperty("phone", r.s("phone"));
            JsonObject o = ok();
            o.addProperty("avator", str(a, "image"));
            return o;
        });
        s.route("POST", "api/account/update", r -> {
            for (String k : new String[]{"name", "phone", "email"}) if (r.s(k) != null) r.account.addProperty(k, r.s(k));
            return ok();
        });
        s.route("POST", "api/systemsetting/pushswitch/query", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("status", r.account.has("push_status") ? r.account.get("push_status").getAsInt() : 1);
            return ok("data", d);
        });
        s.route("POST", "api/systemsetting/pushswitch/update", r -> {
            r.account.addProperty("push_status", r.i("status", 1));
            return ok();
        });
        s.route("GET", "getway/certification/{openid}", r -> {
            JsonObject o = ok();
            JsonObject c = r.account.has("certification") ? r.account.getAsJsonObject("certification") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue());
            o.addProperty("openid", r.openid());
            if (!c.has("status")) o.addProperty("status", 0);
            return o;
        });
        s.route("POST", "getway/certification/{openid}", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("realName", r.s("realName"));
            c.addProperty("IDCard", r.s("IDCard"));
            List<String> urls = new ArrayList<>();
            for (byte[] f : r.files.values()) urls.add(st.saveFile(f));
            c.addProperty("image1", urls.size() > 0 ? urls.get(0) : "");
            c.addProperty("image2", urls.size() > 1 ? urls.get(1) : "");
            c.addProperty("status", 1);
            r.account.add("certification", c);
            return ok();
        });
        CareServer.Handler report = r -> {
            JsonObject rep = new JsonObject();
            rep.addProperty("openid", r.openid());
            rep.addProperty("reportID", r.s("reportID"));
            rep.addProperty("content", r.s("content"));
            st.watch("reports").list("reports").add(rep);
            return ok();
        };
        s.route("POST", "getway/accounts/{openid}>/report", report);
        s.route("POST", "getway/accounts/{openid}>/report2", report);
        CareServer.Handler push = r -> {
            for (String k : new String[]{"alias", "cid", "brand"}) if (r.s(k) != null) r.account.addProperty("push_" + k, r.s(k));
            return ok();
        };
        s.route("POST", "getway/accounts/{openid}/push", push);
        s.route("POST", "getway/accounts/{openid}/push-token", push);

        // ---- watches: binding, members, invitations ----
        s.route("GET", "getway/accounts/{openid}/related-device", r -> {
            // 2000: a watch that the account had was taken from it since it last asked
            if (st.watchTaken.remove(r.openid())) return fail(2000, "a watch was taken from this account");
            JsonArray owned = new JsonArray();
            JsonArray chat = new JsonArray();
            for (State.Watch w : st.watches.values()) {
                JsonObject m = w.members.get(r.openid());
                if (m == null) continue;
                // every watch whose family group the user is in is a chat group device; its admin's also an owned one
                if (!m.has("chat_only")) owned.add(st.deviceFor(w, r.openid()));
                chat.add(st.deviceFor(w, r.openid()));
            }
            JsonObject o = ok();
            o.add("ownedDevices", owned);
            o.add("chatGroupDevices", chat);
            o.addProperty("ad_swtich", "0");
            o.addProperty("ad_rate", 0);
            return o;
        });
        s.route("POST", "getway/accounts/{openid}/related-device", r -> {
            State.Watch w = st.watch(imei(r));
            boolean member = w.members.containsKey(r.openid());
            if (r.s("authcode") != null) {
                String code = str(w.kv("authcode"), "code");
                if (w.admin() != null && !member && (code == null || !code.equals(r.s("authcode")))) {
                    return fail(403, "wrong authorisation code");
                }
                // name and phone are the watch's (the form that adds it by its details)
                for (String k : new String[]{"name", "phone"}) if (r.s(k) != null) w.info.addProperty(k, r.s(k));
                st.bind(w, r.account, null, -1);
                return device(st, w, r.openid());
            }
            if (w.admin() != null && !member) {
                String id = apply(st, w, r, r.s("my_phone", str(r.account, "phone")));
                JsonObject o = ok();
                o.addProperty("attention_id", id);
                return o;
            }
            if (!r.files.isEmpty()) w.info.addProperty("avator", st.saveFile(r.files.values().iterator().next()));
            for (String k : new String[]{"name", "phone", "sex", "birthday", "height", "weight"}) {
                if (r.s(k) != null) w.info.addProperty(k, r.s(k));
            }
            JsonObject m = st.bind(w, r.account, r.s("relationship"), r.i("relationship_image_id", -1));
            if (r.s("my_phone") != null) m.addProperty("phone", r.s("my_phone"));
            bindConfirm(st, w, r.openid());
            JsonObject o = ok();
            o.addProperty("avator", str(w.info, "avator"));
            o.addProperty("cid", str(w.info, "groupid"));
            return o;
        });
        s.route("DELETE", "getway/accounts/{openid}/related-device", r -> {
            State.Watch w = st.watches.get(imei(r));
            if (w == null || !w.members.containsKey(r.openid())) return fail(2000, "not bound to this watch");
            if (r.s("code") != null && !st.checkCode(str(r.account, "phone"), r.s("code"))) {
                return fail(1001, "wrong verification code");
            }
            String target = r.s("openid", r.openid());
            if (!target.equals(r.openid())) {
                // The admin removes another member from the watch.
                if (!r.openid().equals(w.admin())) return fail(403, "only the admin may remove members");
                if (w.members.remove(target) != null) st.event(target, "chatGroupRemove", imei(r), r.openid());
            } else {
                leave(st, w, r.openid());
            }
            return ok();
        });
        s.route("POST", "getway/accounts/{openid}/after", r -> {
            State.Watch w = st.watch(imei(r));
            JsonObject o = device(st, w, r.openid());
            o.addProperty("binded_status", w.admin() != null && !w.members.containsKey(r.openid()) ? "1" : "0");
            return o;
        });
        s.route("POST", "getway/accounts/{openid}/confirm_bind", r -> {
            // The watch agreed: the account is bound to it (it may be already).
            State.Watch w = st.watch(imei(r));
            if (w.admin() != null && !w.members.containsKey(r.openid())) return fail(403, "the watch has an admin");
            st.bind(w, r.account, null, -1);
            return ok();
        });
        s.route("POST", "getway/accounts/{openid}/apply_bind", r -> {
            State.Watch w = st.watch(imei(r));
            if (w.admin() == null) return fail(1005, "the watch has no admin");
            apply(st, w, r, r.s("my_phone"));
            return ok();
        });
        s.route("POST", "getway/accounts/{openid}/attention", r -> {
            State.Watch w = st.watch(imei(r));
            if (!r.openid().equals(w.admin())) return fail(403, "only the admin may answer");
            JsonObject app = null;
            for (Iterator<JsonObject> it = w.list("applications").iterator(); it.hasNext(); ) {
                JsonObject a = it.next();
                if (str(a, "id").equals(r.s("id"))) {
                    app = a;
                    it.remove();
                }
            }
            if (app == null) return fail(404, "no such application");
            String applicant = str(app, "apply_openid");
            boolean agree = "1".equals(r.s("agree")) || "true".equals(r.s("agree")) || "agree".equals(r.s("agree"));
            if (agree && st.accounts.containsKey(applicant)) {
                JsonObject m = st.bind(w, st.accounts.get(applicant), r.s("relationship", str(app, "relationship")),
                        r.i("relationship_image_id", app.get("relationship_image_id").getAsInt()));
                if (r.s("permissions") != null) {
                    m.addProperty("permissions", r.s("permissions"));
                    JsonObject pm = new JsonObject();
                    pm.addProperty("type", "permissionsMsg");
                    pm.addProperty("imei", str(w.info, "imei"));
                    pm.addProperty("permissions", r.s("permissions"));
                    st.accountMessage(applicant, pm);
                }
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("type", agree ? "checkedResults" : "reject");
            msg.addProperty("action", agree ? "agree" : "refuse");
            msg.addProperty("imei", str(w.info, "imei"));
            msg.addProperty("name", str(w.info, "name"));
            st.accountMessage(applicant, msg);
            return ok();
        });
        s.route("GET", "getway/chatGroups/{groupid}/inviteToken", r -> {
            State.Watch w = byGroup(st, r.s("groupid"));
            if (w == null) return fail(404, "no such group");
            String token = st.nextId() + Long.toHexString(System.nanoTime());
            w.list("invites").add(obj("inviteToken", token));
            JsonObject o = ok();
            o.addProperty("inviteToken", token);
            o.addProperty("baseURL", s.baseUrl());
            return o;
        });
        s.route("POST", "getway/accounts/{openid}/related-chat-group", r -> {
            State.Watch w = byGroup(st, r.s("groupid"));
            if (w == null) return fail(404, "no such group");
            if (!w.list("invites").removeIf(i -> str(i, "inviteToken").equals(r.s("inviteToken")))) {
                return fail(1006, "invalid invitation");
            }
            if (!w.members.containsKey(r.openid())) st.bind(w, r.account, null, -1).addProperty("chat_only", true);
            JsonObject o = ok();
            o.addProperty("groupid", r.s("groupid"));
            return o;
        });
        s.open("POST", "{vendor}/devices/{imei}/authcode", r -> {
            String code = String.format("%06d", (int) (Math.random() * 1000000));
            st.watch(r.s("imei")).kv("authcode").addProperty("code", code);
            System.out.println("watch " + r.s("imei") + " shows authorisation code: " + code);
            return ok();
        });
        s.route("POST", "API/devices/family", r -> saveItem(st.watch(imei(r)).list("family"), r, "imei", "number", "name", "type", "phone"));
        s.route("PUT", "API/devices/family", r -> saveItem(st.watch(imei(r)).list("family"), r, "imei", "number", "name", "type", "phone"));
        s.route("POST", "getway/devices/{imei}/video_user_list", r -> {
            JsonObject v = st.watch(r.s("imei")).kv("video_users");
            for (String o : idList(r.s("openids", ""))) v.addProperty(o, 1);
            return ok();
        });
        s.route("DELETE", "getway/devices/{imei}/video_user_list", r -> {
            JsonObject v = st.watch(r.s("imei")).kv("video_users");
            for (String o : idList(r.s("openids", ""))) v.remove(o);
            return ok();
        });

        // ---- device info and profile ----
        s.open("GET", "getway/devices/{imei}", r -> device(st, st.watch(r.s("imei")), r.account == null ? null : r.openid()));
        s.route("PUT", "getway/devices/{imei}", r -> {
            State.Watch w = st.watch(r.s("imei"));
            for (String k : new String[]{"name", "phone", "sex", "birthday", "height", "weight"}) {
                if (r.s(k) != null) w.info.addProperty(k, r.s(k));
            }
            if (!r.files.isEmpty()) w.info.addProperty("avator", st.saveFile(r.files.values().iterator().next()));
            return device(st, w, r.openid());
        });
        s.route("POST", "api/device/update", r -> {
            State.Watch w = st.watch(imei(r));
            for (String k : new String[]{"name", "phone", "sex", "birthday", "height", "weight", "real_name"}) {
                if (r.s(k) != null) w.info.addProperty(k, r.s(k));
            }
            if (r.s("school_name") != null) {
                // The school goes back in the device as schoolDic (LocationBean names).
                JsonObject school = obj("name", r.s("school_name"));
                school.addProperty("address", r.s("school_address", ""));
                school.addProperty("lot", Double.parseDouble(r.s("school_lon", "0")));
                school.addProperty("lat", Double.parseDouble(r.s("school_lat", "0")));
                w.info.add("schoolDic", school);
            }
            if (!r.files.isEmpty()) w.info.addProperty("avator", st.saveFile(r.files.values().iterator().next()));
            return ok("data", obj("avator", str(w.info, "avator")));
        });
        kv(s, st, "20000/devices/{imei}/studentInfo", "student", "schoolName", "className", "sno", "contactPhone");

        // ---- settings and remote control ----
        s.route("POST", "api/device/query/systemconfig", r -> {
            State.Watch w = st.watch(imei(r));
            JsonObject d = w.config.deepCopy();
            // The apps the watch reported, in the app manager's names (App): status 2 = turned off, 1 = on.
            JsonArray apps = new JsonArray();
            for (JsonObject a : w.list("app_manager")) {
                JsonObject app = new JsonObject();
                app.addProperty("appId", Integer.parseInt(str(a, "_id")));
                app.addProperty("appName", str(a, "name"));
                app.addProperty("status", "0".equals(str(a, "status")) ? 2 : 1);
                apps.add(app);
            }
            d.add("apps", apps);
            return ok("data", d);
        });
        s.route("POST", "api/device/save/systemconfig", r -> {
            State.Watch w = st.watch(imei(r));
            JsonObject c = w.config;
            int type = r.i("type", 0);
            String field = type > 0 && type < CONFIG_FIELD.length ? CONFIG_FIELD[type] : null;
            if (type == 1 && r.s("mode") != null) c.addProperty(field, r.i("mode", 1));
            else if (field != null && r.s("status") != null) c.addProperty(field, r.i("status", 0));
            JsonObject rule = r.json.has("rule") && r.json.get("rule").isJsonObject() ? r.json.getAsJsonObject("rule") : null;
            if (type == 19 && rule != null) {
                // The app's SleepOffRule holds the times in an interval object.
                JsonObject times = rule.has("interval") && rule.get("interval").isJsonObject() ? rule.getAsJsonObject("interval") : rule;
                for (Map.Entry<String, JsonElement> e : times.entrySet()) {
                    if (e.getKey().toLowerCase().contains("start")) c.add("bootOffStartTime", e.getValue());
                    if (e.getKey().toLowerCase().contains("end")) c.add("bootOffEndTime", e.getValue());
                }
            }
            // A no-disturb period has no id in the app (ConfigTimeRule): it is known by its name.
            if (type == 6 && rule != null) upsert(c.getAsJsonArray("disBan"), rule, "name", st);
            else if (type == 6 && r.s("status") != null) c.addProperty("allowContact", r.i("status", 1));
            if (type == 10 && r.json.has("clock")) upsert(c.getAsJsonArray("clock"), r.json.getAsJsonObject("clock"), "clockId", st);
            if (type == 8 && r.json.has("apps")) {
                JsonObject app = r.json.getAsJsonObject("apps");
                for (JsonObject a : w.list("app_manager")) {
                    if (str(a, "_id").equals(str(app, "appId"))) a.addProperty("status", "2".equals(str(app, "status")) ? 0 : 1);
                }
            }
            if (type == 12 && r.json.has("sos")) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject("sos").entrySet()) {
                    c.getAsJsonObject("sos").add(e.getKey(), e.getValue());
                }
            }
            if (field == null && type != 6 && type != 8 && type != 10 && type != 12) {
                // A command to the watch (find, restart, firmware ...): acknowledged and kept.
                w.list("commands").add(r.json.deepCopy());
                if (type == 11 && st.firmwareRelease != null) w.info.add("firmware", st.firmwareRelease.get("firmware"));
            }
            return ok();
        });
        s.route("POST", "{vendor}/devices/{imei}/operation", r -> {
            JsonObject op = st.watch(r.s("imei")).kv("operation");
            for (Map.Entry<String, String> e : r.p.entrySet()) if (e.getKey().startsWith("op")) op.addProperty(e.getKey(), e.getValue());
            // Power off (unbindDevice): the watch switches off and leaves the account.
            if ("1".equals(r.s("opPowerOff"))) leave(st, st.watch(r.s("imei")), r.openid());
            return ok();
        });
        s.route("GET", "{vendor}/devices/{imei}/operation", r -> {
            State.Watch w = st.watch(r.s("imei"));
            JsonObject admin = w.members.get(w.admin());
            JsonObject o = ok();
            o.addProperty("admin_name", admin == null ? "" : str(admin, "relationship"));
            o.addProperty("admin_phone", admin == null ? "" : str(admin, "phone"));
            o.addProperty("phone_caring", str(w.kv("operation"), "opMonitorPhone"));
            return o;
        });
        kv(s, st, "getway/devices/{imei}/wifi", "wifi", "name", "password");
        kv(s, st, "getway/timing_switch/{imei}", "timing_switch", "startTime", "endTime", "switch");
        kv(s, st, "20000/devices/{imei}/schedule", "schedule", "timetable", "schedule");
        s.route("GET", "getway/app_manager/{imei}", r -> ok("appList", array(st.watch(r.s("imei")).list("app_manager"))));
        s.route("POST", "getway/app_manager/{imei}", r -> {
            // AppInfo names: _id, i (imei), package, name, status, useTime, createTime, updateTime.
            List<JsonObject> apps = st.watch(r.s("imei")).list("app_manager");
            JsonObject app = null;
            for (JsonObject a : apps) if (str(a, "_id").equals(r.s("id")) || str(a, "package").equals(r.s("package"))) app = a;
            if (app == null) {
                app = obj("_id", st.nextId());
                app.addProperty("i", r.s("imei"));
                app.addProperty("createTime", System.currentTimeMillis());
                apps.add(app);
            }
            copy(r, app, "status", "useTime", "package");
            app.addProperty("updateTime", System.currentTimeMillis());
            return ok();
        });
        s.route("POST", "api/device/upgrade", r -> {
            // FirmwareInfo: the watch's version, and the newest on offer (its own when none is newer).
            JsonObject d = st.firmwareRelease == null ? new JsonObject() : st.firmwareRelease.deepCopy();
            d.addProperty("deviceFirmware", str(st.watch(imei(r)).info, "firmware"));
            if (!d.has("firmware")) d.addProperty("firmware", str(st.watch(imei(r)).info, "firmware"));
            return ok("data", d);
        });
        s.route("POST", "getway/inquire/{imei}", r -> {
            // A command to the watch, which asks its operator by SMS; the answer comes later (State.operatorAnswer).
            st.watch(r.s("imei")).list("commands").add(obj("inquire", r.s("type", "")));
            return ok();
        });
        s.route("GET", "getway/inquire/{imei}", r -> ok("messages", array(st.watch(r.s("imei")).list("traffic"))));
        s.route("DELETE", "getway/inquire/{imei}", r -> {
            st.watch(r.s("imei")).list("traffic").clear();
            return ok("messages", new JsonArray());
        });

        // ---- contacts ----
        s.route("POST", "getway/devices/{imei}/contact", r -> saveItem(st.watch(r.s("imei")).list("contacts"), r, "name", "phone", "relationship_image_id", "type"));
        s.route("PUT", "getway/devices/{imei}/contact", r -> {
            State.Watch w = st.watch(r.s("imei"));
            JsonObject m = null;
            for (JsonObject x : w.members.values()) if (str(x, "id").equals(r.s("id"))) m = x;
            if (m == null) {
                JsonObject o = saveItem(w.list("contacts"), r, "name", "phone", "relationship_image_id", "type");
                o.addProperty("avator", "");
                return o;
            }
            // A member of the family: relation (name), phone, permissions, or the admin role handed on.
            if (r.s("name") != null) m.addProperty("relationship", r.s("name"));
            if (r.s("relationship_image_id") != null) m.addProperty("relationship_image_id", r.i("relationship_image_id", 0));
            copy(r, m, "phone", "permissions");
            String imei = r.s("imei");
            if (r.s("permissions") != null) {
                JsonObject pm = obj("type", "permissionsMsg");
                pm.addProperty("imei", imei);
                pm.addProperty("permissions", r.s("permissions"));
                st.accountMessage(str(m, "openid"), pm);
            }
            if ("1".equals(r.s("transfer"))) {
                if (!r.openid().equals(w.admin())) return fail(403, "only the admin may hand on the role");
                w.members.get(r.openid()).addProperty("identity", "");
                m.addProperty("identity", "admin");
                JsonObject tm = obj("type", "identityTransfered");
                tm.addProperty("imei", imei);
                st.accountMessage(str(m, "openid"), tm);
            }
            JsonObject o = ok();
            o.addProperty("avator", str(m, "avator"));
            return o;
        });
        s.route("DELETE", "getway/devices/{imei}/contact", r -> {
            List<String> ids = idList(r.s("ids", ""));
            State.Watch w = st.watch(r.s("imei"));
            w.list("contacts").removeIf(c -> ids.contains(str(c, "id")));
            if (r.openid().equals(w.admin())) {
                // A member of the family group is one of these contacts: the admin removes them.
                for (JsonObject m : new ArrayList<>(w.members.values())) {
                    if (ids.contains(str(m, "id")) && !r.openid().equals(str(m, "openid"))) {
                        w.members.remove(str(m, "openid"));
                        st.event(str(m, "openid"), "chatGroupRemove", r.s("imei"), r.openid());
                    }
                }
            }
            return ok();
        });
        s.route("POST", "getway/devices/{imei}/mancontact_class", r -> {
            State.Watch w = st.watch(r.s("imei"));
            JsonElement arr = JsonParser.parseString(r.s("contact_arry", "[]"));
            if (arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!c.has("id")) c.addProperty("id", st.nextId());
                w.list("whitelist").add(c);
            }
            return ok();
        });
        s.route("DELETE", "getway/devices/{imei}/mancontact_class", r -> {
            List<String> ids = idList(r.s("ContactIds", ""));
            st.watch(r.s("imei")).list("whitelist").removeIf(c -> ids.contains(str(c, "id")));
            return ok();
        });
        s.route("POST", "api/device/query/contact", r -> {
            State.Watch w = st.watch(imei(r));
            JsonObject d = new JsonObject();
            JsonArray normal = array(w.list("contacts"));
            for (JsonElement c : normal) c.getAsJsonObject().add("contactId", c.getAsJsonObject().get("id"));
            d.add("normalContact", normal);
            d.add("ppContact", array(w.list("whitelist")));
            d.add("groupContact", members(w));
            return ok("data", d);
        });
        s.route("POST", "api/device/query/group", r -> {
            // The family members, then the numbers imported for the watch (no account: userType 2).
            JsonArray a = members(st.watch(imei(r)));
            for (JsonObject c : st.watch(imei(r)).list("whitelist")) {
                JsonObject o = c.deepCopy();
                o.addProperty("contactId", str(c, "id"));
                o.addProperty("nickname", str(c, "name"));
                o.addProperty("userType", 2);
                a.add(o);
            }
            return ok("data", a);
        });
        s.route("POST", "api/device/updateState/contact", r -> {
            for (JsonObject c : st.watch(imei(r)).list("contacts")) {
                if (str(c, "id").equals(r.s("contactId"))) copy(r, c, "isShow", "isDelete", "status");
            }
            st.watch(imei(r)).list("contacts").removeIf(c -> "1".equals(str(c, "isDelete")));
            return ok();
        });
        s.route("POST", "api/device/saveOrUpdate/contact", r -> {
            r.p.put("id", r.s("contactId", r.s("id", "")));
            return saveItem(st.watch(imei(r)).list("contacts"), r, "name", "phone", "type", "isShow");
        });

        // ---- chat (family groups and single chats) ----
        s.route("GET", "getway/chatGroups/message", r -> {
            JsonArray groups = new JsonArray();
            JsonArray singles = new JsonArray();
            for (State.Watch w : st.watches.values()) {
                if (!w.members.containsKey(r.openid())) continue;
                JsonObject g = new JsonObject();
                g.addProperty("groupid", str(w.info, "groupid"));
                g.addProperty("name", str(w.info, "name"));
                g.addProperty("avator", str(w.info, "avator"));
                g.addProperty("creator", w.admin());
                g.add("members", members(w));
                JsonArray devices = new JsonArray();
                devices.add(w.info.deepCopy());
                g.add("devices", devices);
                List<JsonObject> msgs = w.list("group_chat");
                g.addProperty("msgNum", msgs.size());
                if (!msgs.isEmpty()) g.add("message", msgs.get(msgs.size() - 1).deepCopy());
                groups.add(g);
                JsonObject single = w.info.deepCopy();
                List<JsonObject> sm = w.list("single_chat:" + r.openid());
                single.addProperty("msgNum", sm.size());
                if (!sm.isEmpty()) single.add("message", sm.get(sm.size() - 1).deepCopy());
                singles.add(single);
            }
            JsonObject o = ok();
            o.add("groupDataList", groups);
            o.add("singleDataList", singles);
            return o;
        });
        s.route("GET", "getway/chatGroups/{groupid}/message", r -> messages(byGroupOrNew(st, r.s("groupid")).list("group_chat"), r));
        s.route("GET", "getway/single/{imei}/message", r -> messages(st.watch(r.s("imei")).list("single_chat:" + r.openid()), r));
        s.route("POST", "getway/chatGroups/{groupid}/message", r -> {
            State.Watch w = byGroupOrNew(st, r.s("groupid"));
            if (!w.members.containsKey(r.openid())) return fail(403, "not a member of this group");
            JsonObject m = chatMessage(st, w, r, r.s("groupid"));
            w.list("group_chat").add(m);
            JsonObject event = new JsonObject();
            event.addProperty("type", "chatGroupMessage");
            event.addProperty("groupid", r.s("groupid"));
            event.add("message", m.deepCopy());
            s.toGroup(r.s("groupid"), event);
            return sent(m);
        });
        s.route("POST", "getway/single/{imei}/message", r -> {
            State.Watch w = st.watch(r.s("imei"));
            JsonObject m = chatMessage(st, w, r, str(w.info, "single_groupid"));
            w.list("single_chat:" + r.openid()).add(m);
            return sent(m);
        });
        CareServer.Handler deleteMessage = r -> {
            String key = r.s("groupid") != null ? "group_chat" : "single_chat:" + r.openid();
            State.Watch w = r.s("groupid") != null ? byGroupOrNew(st, r.s("groupid")) : st.watch(r.s("imei"));
            List<String> ids = idList(r.s("id", ""));
            w.list(key).removeIf(m -> ids.contains(str(m, "id")) || "0".equals(r.s("type")) && ids.isEmpty());
            return ok();
        };
        s.route("DELETE", "getway/chatGroups/{groupid}/message", deleteMessage);
        s.route("DELETE", "getway/single/{imei}/message", deleteMessage);

        // ---- location ----
        s.route("POST", "getway/devices/{imei}/location/last", r -> {
            State.Watch w = st.watch(r.s("imei"));
            if (w.location != null) st.setLocation(r.s("imei"), Double.parseDouble(str(w.location, "lat")),
                    Double.parseDouble(str(w.location, "lon")), str(w.location, "address"));
            return ok();
        });
        s.route("GET", "20000/devices/{imei}", r -> device(st, st.watch(r.s("imei")), r.openid()));
        s.route("GET", "{vendor}/devices/{imei}", r -> device(st, st.watch(r.s("imei")), r.openid()));

        // ---- health ----
        s.route("POST", "getway/heart_temperature/{imei}", r -> {
            State.Watch w = st.watch(r.s("imei"));
            String cmd = r.s("cmd", "heart");
            if (r.s("switch") != null || r.s("frequency") != null) {
                copy(r, w.kv("health:" + cmd), "switch", "frequency");
                return ok();
            }
            // A measurement request: acknowledged; the watch's reading comes later (State.healthReading).
            w.list("commands").add(obj("measure", cmd));
            return healthRecords(w, cmd, null);
        });
        s.route("GET", "getway/heart_temperature/{imei}", r -> healthRecords(st.watch(r.s("imei")), r.s("cmd", "heart"), r.s("date")));
        s.route("GET", "getway/devices/healthCode/{imei}", r -> health(st.watch(r.s("imei"))));
        s.route("POST", "getway/devices/healthCode/{imei}", r -> {
            State.Watch w = st.watch(r.s("imei"));
            if (!r.files.isEmpty()) w.kv("healthCode").addProperty("url", st.saveFile(r.files.values().iterator().next()));
            return health(w);
        });

        // ---- steps ----
        s.route("POST", "api/sport/aim", r -> {
            State.Watch w = st.watch(imei(r));
            if (r.s("aim") != null) w.aim = r.i("aim", w.aim);
            return ok("data", new com.google.gson.JsonPrimitive(w.aim));
        });
        s.route("POST", "api/sport/query/daily", r -> {
            JsonArray a = new JsonArray();
            a.add(sportDay(st.watch(imei(r)), new Date()));
            return ok("data", a);
        });
        s.route("POST", "api/sport/query/week", r -> {
            JsonArray a = new JsonArray();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -6);
            for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) a.add(sportDay(st.watch(imei(r)), c.getTime()));
            return ok("data", a);
        });
        s.route("POST", "20000/devices/{imei}/step/daily", r -> {
            st.watch(r.s("imei")).aim = r.i("target", st.watch(r.s("imei")).aim);
            return ok();
        });
        s.route("GET", "{vendor}/devices/{imei}/step/daily", r -> {
            State.Watch w = st.watch(r.s("imei"));
            int steps = w.steps.getOrDefault(r.s("date", State.today()).replace("-", ""), 0);
            JsonObject d = new JsonObject();
            d.addProperty("target", w.aim);
            d.addProperty("num", steps);
            // in kilometres, as the app shows it: half a metre a step
            d.addProperty("distance", steps / 2000.0);
            d.addProperty("calorie", steps * 0.04);
            return ok("data", d);
        });
        s.route("GET", "{vendor}/devices/{imei}/step/ranking", r -> {
            State.Watch me = st.watch(r.s("imei"));
            List<State.Watch> all = new ArrayList<>();
            for (State.Watch w : st.watches.values()) if (!w.members.isEmpty()) all.add(w);
            if (!all.contains(me)) all.add(me);
            all.sort((a, b) -> b.steps.getOrDefault(State.today(), 0) - a.steps.getOrDefault(State.today(), 0));
            JsonArray list = new JsonArray();
            for (int i = 0; i < all.size(); i++) {
                State.Watch w = all.get(i);
                JsonObject e = new JsonObject();
                e.addProperty("imei", str(w.info, "imei"));
                e.addProperty("ranking", i + 1);
                if (str(w.info, "avator") != null) e.addProperty("image", str(w.info, "avator"));
                e.addProperty("num", w.steps.getOrDefault(State.today(), 0));
                e.addProperty("name", str(w.info, "name"));
                list.add(e);
            }
            JsonObject o = ok();
            o.addProperty("my_num", me.steps.getOrDefault(State.today(), 0));
            o.addProperty("my_ranking", all.indexOf(me) + 1);
            o.addProperty("target", me.aim);
            o.addProperty("update_time", System.currentTimeMillis() / 1000);
            o.add("ranking_list", list);
            return o;
        });

        // ---- photos, video calls ----
        s.route("GET", "{vendor}/devices/{imei}/photograph", r -> {
            List<JsonObject> photos = st.watch(r.s("imei")).list("photos");
            // The app counts pages from 0 (TakePhotoActivity.pageIndex).
            int num = r.i("num", 20), page = Math.max(r.i("page", 0), 0);
            List<JsonObject> slice = photos.subList(Math.min(page * num, photos.size()), Math.min((page + 1) * num, photos.size()));
            return ok("photos", array(slice));
        });
        s.route("DELETE", "{vendor}/devices/{imei}/photograph", r -> {
            List<String> ids = idList(r.s("ids", ""));
            st.watch(r.s("imei")).list("photos").removeIf(p -> ids.contains(str(p, "id")));
            return ok();
        });
        s.route("GET", "getway/accounts/{openid}/missedCall", r -> {
            JsonObject o = ok();
            for (State.Watch w : st.watches.values()) {
                if (!w.members.containsKey(r.openid())) continue;
                for (JsonObject c : w.list("calls")) {
                    if ("missed".equals(str(c, "state"))) {
                        o.addProperty("imei", str(w.info, "imei"));
                        o.addProperty("video_id", str(c, "video_id"));
                    }
                }
            }
            return o;
        });
        s.route("GET", "getway/accounts/{imei}/video", r -> {
            JsonObject o = st.call(st.watch(r.s("imei")), r.account).deepCopy();
            o.remove("state");
            o.addProperty("code", 0);
            o.addProperty("msg", "success");
            return o;
        });
        s.route("DELETE", "getway/accounts/{imei}/video", r -> {
            st.watch(r.s("imei")).list("calls").removeIf(c -> str(c, "video_id").equals(r.s("video_id")));
            return ok();
        });
        // Who is in a call's room, for the RTC stand-in: the watch when it placed the call (State.watchCall)
        // or answered it (State.answerCall).
        s.open("GET", "stub/rtc-room/{room}", r -> {
            JsonArray in = new JsonArray();
            for (State.Watch w : st.watches.values()) {
                for (JsonObject c : w.list("calls")) {
                    if (!r.s("room").equals(str(c, "roomid")) || str(c, "caller") == null && !c.has("answered")) continue;
                    JsonObject m = obj("name", str(w.info, "name"));
                    m.addProperty("uid", Long.parseLong(str(w.info, "imei")));
                    in.add(m);
                }
            }
            return ok("members", in);
        });
        s.route("GET", "getway/accounts/{openid}/isHangUp", r -> {
            for (State.Watch w : st.watches.values()) {
                for (JsonObject c : w.list("calls")) if (str(c, "video_id").equals(r.s("videoid"))) return ok();
            }
            return fail(1, "the call has ended");
        });

        // ---- help pages, app update ----
        s.route("GET", "getway/categorys_and_titles", r -> {
            JsonObject o = ok();
            o.add("categorys", array(st.helpCategories));
            o.add("titles", array(st.helpTitles));
            return o;
        });
        s.route("GET", "getway/titles/{categoryid}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.helpTitles) if (str(t, "categoryid").equals(r.s("categoryid"))) out.add(t);
            return ok("titles", array(out));
        });
        s.open("GET", "getway/update/android", r -> {
            // The newest release (UpdateBean names and its note); with none, the caller's own version.
            JsonObject o = ok();
            if (st.appRelease == null) o.addProperty("version", r.s("packageVersion", ""));
            else for (Map.Entry<String, JsonElement> e : st.appRelease.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        Features.register(s, st);
    }

    // ---- helpers ----

    static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    /** Plain get/set of one watch setting: GET answers its fields at the top level, POST stores them. */
    private static void kv(CareServer s, State st, String path, String key, String... fields) {
        s.route("GET", path, r -> {
            JsonObject o = ok();
            for (Map.Entry<String, JsonElement> e : st.watch(r.s("imei")).kv(key).entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        s.route("POST", path, r -> {
            copy(r, st.watch(r.s("imei")).kv(key), fields);
            return ok();
        });
    }

    static void copy(CareServer.Req r, JsonObject into, String... fields) {
        for (String f : fields) if (r.s(f) != null) into.addProperty(f, r.s(f));
    }

    /** Adds an item (new id) or updates the one whose id is given. */
    static JsonObject saveItem(List<JsonObject> list, CareServer.Req r, String... fields) {
        JsonObject item = null;
        String id = r.s("id", "");
        for (JsonObject o : list) if (id.equals(str(o, "id"))) item = o;
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", id.isEmpty() ? String.valueOf(System.nanoTime() % 100000000) : id);
            list.add(item);
        }
        copy(r, item, fields);
        return ok("data", item.deepCopy());
    }

    private static void upsert(JsonArray into, JsonObject item, String idKey, State st) {
        JsonObject copy = item.deepCopy();
        if (str(copy, idKey) == null || str(copy, idKey).isEmpty()) copy.addProperty(idKey, st.nextId());
        for (int i = 0; i < into.size(); i++) {
            if (str(into.get(i).getAsJsonObject(), idKey).equals(str(copy, idKey))) {
                if (copy.has("del") && !copy.get("del").isJsonNull() && copy.get("del").getAsInt() == 1) into.remove(i);
                else into.set(i, copy);
                return;
            }
        }
        into.add(copy);
    }

    static List<String> idList(String raw) {
        List<String> ids = new ArrayList<>();
        for (String id : raw.replaceAll("[\\[\\]\"]", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** DeviceResponse / DeviceMsgResponse / JuHuoDeviceInfo names for one watch, as openid sees it. */
    static JsonObject device(State st, State.Watch w, String openid) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : st.deviceFor(w, openid).entrySet()) o.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : w.kv("operation").entrySet()) {
            try {
                o.addProperty(e.getKey(), Integer.parseInt(e.getValue().getAsString()));
            } catch (NumberFormatException ignored) {
                o.add(e.getKey(), e.getValue());
            }
        }
        String admin = w.admin();
        JsonObject a = admin == null ? null : w.members.get(admin);
        o.addProperty("id", str(w.info, "imei"));
        o.addProperty("admin_openid", admin);
        o.addProperty("admin_phone", a == null ? null : str(a, "phone"));
        o.addProperty("admin_relationship_name", a == null ? null : str(a, "relationship"));
        o.addProperty("admin_relationship_index", a == null ? 0 : a.get("relationship_image_id").getAsInt());
        o.addProperty("binded_status", admin == null ? "0" : "1");
        o.addProperty("watch_picture", "");
        o.addProperty("modeType", str(w.info, "model"));
        // The watch page counts location modes from 0 (power saving), the settings from 1.
        o.addProperty("opLocationMode", w.config.get("locMode").getAsInt() - 1);
        JsonArray groups = new JsonArray();
        if (!w.members.isEmpty()) groups.add(obj("id", str(w.info, "groupid")));
        o.add("chatGroupList", groups);
        if (w.location != null) o.add("lastLocation", w.location.deepCopy());
        o.addProperty("voltage", 4.0f * w.config.getAsJsonObject("battery").get("percent").getAsInt() / 100);
        return o;
    }

    private static String apply(State st, State.Watch w, CareServer.Req r, String phone) {
        JsonObject app = new JsonObject();
        String id = st.nextId();
        app.addProperty("id", id);
        app.addProperty("apply_openid", r.openid());
        app.addProperty("phone", phone);
        app.addProperty("relationship", r.s("relationship", ""));
        app.addProperty("relationship_image_id", r.i("relationship_image_id", 0));
        w.list("applications").add(app);
        JsonObject ev = new JsonObject();
        ev.addProperty("type", "familyMember");
        ev.addProperty("imei", str(w.info, "imei"));
        ev.addProperty("name", str(w.info, "name"));
        ev.addProperty("phone", phone);
        ev.addProperty("topic", 1);
        ev.addProperty("scene", 1);
        ev.addProperty("supportViewDetail", 1);
        ev.addProperty("messageId", id);
        ev.addProperty("attention_id", id);
        ev.addProperty("relationship", r.s("relationship", ""));
        ev.addProperty("relationship_image_id", r.i("relationship_image_id", 0));
        ev.addProperty("apply_openid", r.openid());
        st.server.toUser(w.admin(), ev);
        return id;
    }

    /** A member leaves the watch; when the admin leaves, the family group is disbanded. */
    private static void leave(State st, State.Watch w, String openid) {
        if (openid.equals(w.admin())) {
            for (String o : new ArrayList<>(w.members.keySet())) {
                // the admin who resets it learns it from the answer
                if (o.equals(openid)) continue;
                unbound(st, w, o);
                st.event(o, "chatGroupDisband", str(w.info, "imei"), openid);
            }
            w.members.clear();
        } else {
            w.members.remove(openid);
        }
    }

    /** The watch answers a bind request plainly: it agrees (bindConfirm, read by WaitDeviceConfirmActivity). */
    private static void bindConfirm(State st, State.Watch w, String openid) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "bindConfirm");
        msg.addProperty("imei", str(w.info, "imei"));
        msg.addProperty("openid", openid);
        msg.addProperty("action", "agree");
        st.accountMessage(openid, msg);
    }

    private static void unbound(State st, State.Watch w, String openid) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "unbind");
        msg.addProperty("imei", str(w.info, "imei"));
        msg.addProperty("name", str(w.info, "name"));
        st.accountMessage(openid, msg);
    }

    static State.Watch byGroup(State st, String groupid) {
        if (groupid == null) return null;
        for (State.Watch w : st.watches.values()) {
            if (groupid.equals(str(w.info, "groupid")) || groupid.equals(str(w.info, "single_groupid"))) return w;
        }
        return null;
    }

    private static State.Watch byGroupOrNew(State st, String groupid) {
        State.Watch w = byGroup(st, groupid);
        return w != null ? w : st.watch(groupid.replaceFirst("^[gs]", ""));
    }

    /** The members of a watch's family group (names of GroupChatMember / member beans). */
    static JsonArray members(State.Watch w) {
        JsonArray a = new JsonArray();
        for (JsonObject m : w.members.values()) {
            JsonObject c = m.deepCopy();
            c.addProperty("isAdmin", "admin".equals(str(m, "identity")) ? 1 : 0);
            // MemberInfo / ContactInfo names of the same member.
            c.addProperty("contactId", str(m, "id"));
            c.addProperty("nickname", str(m, "relationship") != null ? str(m, "relationship") : str(m, "name"));
            c.addProperty("userType", 1);
            a.add(c);
        }
        return a;
    }

    private static JsonObject chatMessage(State st, State.Watch w, CareServer.Req r, String groupid) {
        JsonObject m = new JsonObject();
        JsonObject me = w.members.get(r.openid());
        m.addProperty("id", st.nextId());
        m.addProperty("groupid", groupid);
        m.addProperty("senderID", r.openid());
        m.addProperty("senderType", 1);
        m.addProperty("type", r.i("type", 1));
        String content = r.s("content", "");
        if (!r.files.isEmpty()) content = st.saveFile(r.files.values().iterator().next());
        m.addProperty("content", content);
        m.addProperty("duration", Float.parseFloat(r.s("duration", "0")));
        m.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        m.addProperty("online", 1);
        m.addProperty("relationship", me == null ? "" : str(me, "relationship"));
        m.addProperty("relationship_image_id", me == null ? 0 : me.get("relationship_image_id").getAsInt());
        return m;
    }

    private static JsonObject sent(JsonObject m) {
        JsonObject o = ok();
        o.addProperty("id", str(m, "id"));
        o.addProperty("content", str(m, "content"));
        o.add("timestamp", m.get("timestamp"));
        return o;
    }

    /**
     * A page of messages: query {"id":{"gt"|"lt":ID}} keeps those after or before that message;
     * sort -1 (or 0) = newest first, 1 = oldest first; page from 1 (0 is the first too); num per page.
     */
    private static JsonObject messages(List<JsonObject> all, CareServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement q = r.s("query") == null ? null : JsonParser.parseString(r.s("query"));
        JsonObject id = q != null && q.isJsonObject() && q.getAsJsonObject().get("id") instanceof JsonObject
                ? q.getAsJsonObject().getAsJsonObject("id") : new JsonObject();
        for (JsonObject m : all) {
            long mine = Long.parseLong(str(m, "id"));
            if (id.has("gt") && mine <= messageId(id, "gt") || id.has("lt") && mine >= messageId(id, "lt")) continue;
            list.add(m);
        }
        if (r.i("sort", -1) != 1) java.util.Collections.reverse(list);
        int num = r.i("num", 20) <= 0 ? 20 : r.i("num", 20);
        int page = Math.max(r.i("page", 1), 1);
        return ok("messages", array(list.subList(Math.min((page - 1) * num, list.size()), Math.min(page * num, list.size()))));
    }

    /** The message id that a filter's bound names; one that is no id bounds nothing. */
    private static long messageId(JsonObject filter, String bound) {
        try {
            return Long.parseLong(str(filter, bound));
        } catch (NumberFormatException e) {
            return "gt".equals(bound) ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }

    /** TempOrHeartResponse: settings, the last reading, and the readings by day ("yyyy-MM-dd"). */
    private static JsonObject healthRecords(State.Watch w, String cmd, String date) {
        JsonObject set = w.kv("health:" + cmd);
        boolean heart = "heart".equals(cmd);
        JsonObject o = ok();
        o.addProperty("frequency", set.has("frequency") ? str(set, "frequency") : "60");
        o.addProperty("switchOption", set.has("switch") ? set.get("switch").getAsInt() : 1);
        o.addProperty("lower", heart ? "60" : "36.0");
        o.addProperty("upper", heart ? "100" : "37.3");
        JsonObject byDay = new JsonObject();
        for (JsonObject rec : w.list("health:" + cmd)) {
            o.add("lastData", rec.get("data"));
            o.add("lastDataTime", rec.get("timestamp"));
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(rec.get("timestamp").getAsLong() * 1000));
            if (date != null && !date.equals(day)) continue;
            if (!byDay.has(day)) byDay.add(day, new JsonArray());
            byDay.getAsJsonArray(day).add(rec.deepCopy());
        }
        o.add("dataListDict", byDay);
        return o;
    }

    private static JsonObject health(State.Watch w) {
        JsonObject o = ok();
        o.addProperty("url", str(w.kv("healthCode"), "url"));
        o.addProperty("imei", str(w.info, "imei"));
        return o;
    }

    private static JsonObject sportDay(State.Watch w, Date d) {
        JsonObject o = new JsonObject();
        int steps = w.steps.getOrDefault(State.day(d), 0);
        o.addProperty("day", State.day(d));
        o.addProperty("hour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        o.addProperty("step", steps);
        o.addProperty("distance", steps / 2000f);
        o.addProperty("calorie", steps * 0.04f);
        return o;
    }
}
