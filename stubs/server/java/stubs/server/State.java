/*
 * Stand-in for the app's HTTP server: the state it keeps (accounts, codes, sessions, watches,
 * their members, settings, contacts, chats, locations ...). JSON objects carry the names the
 * app reads, so a handler answers with a copy of what is stored.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {

    /** One watch: what it reports, its settings, and who is bound to it. */
    public static class Watch {
        public final JsonObject info = new JsonObject();
        public final JsonObject config = new JsonObject();
        public JsonObject location;
        /** openid -> member {openid, relationship, relationship_image_id, phone, identity, permissions}. */
        public final Map<String, JsonObject> members = new LinkedHashMap<>();
        /** Named lists (contacts, family, photos, sms, rules, addrs, messages ...). */
        public final Map<String, List<JsonObject>> lists = new HashMap<>();
        /** Plain key/value settings (wifi, timing switch, schedule, student info ...). */
        public final Map<String, JsonObject> kv = new HashMap<>();
        /** yyyyMMdd -> steps. */
        public final Map<String, Integer> steps = new HashMap<>();
        public int aim = 10000;

        public List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }

        public JsonObject kv(String name) {
            return kv.computeIfAbsent(name, k -> new JsonObject());
        }

        public String admin() {
            for (JsonObject m : members.values()) if ("admin".equals(str(m, "identity"))) return str(m, "openid");
            return null;
        }
    }

    final CareServer server;
    /** openid -> account (UserInfo names). */
    public final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    /** phone -> last SMS code sent. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Watch> watches = new LinkedHashMap<>();
    /** Accounts that a watch was taken from (by its admin, a reset, an unbind elsewhere) since they last fetched their watches. */
    final Set<String> watchTaken = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The phone's own position (what the Baidu location stand-in asks for); null until set. */
    JsonObject phoneLocation;
    /** The newest watch firmware on offer {firmware, fileSize, releaseNote}; null = none newer. */
    JsonObject firmwareRelease;
    /** The newest app release {version, apkURL, note}; null = none newer than the caller's. */
    JsonObject appRelease;
    /** Help pages: categories {categoryid, category, index} and questions {categoryid, index, title, content}. */
    final List<JsonObject> helpCategories = new ArrayList<>(), helpTitles = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    State(CareServer server) {
        this.server = server;
    }

    static JsonObject ok() {
        return fail(0, "success");
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String key, JsonElement data) {
        JsonObject o = ok();
        o.add(key, data);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String today() {
        return day(new Date());
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyyMMdd").format(d);
    }

    // ---- accounts and sessions ----

    /** The last SMS code sent to phone (what a person reads from the log). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    boolean checkCode(String phone, String code) {
        return code != null && phone != null && code.equals(codes.get(phone));
    }

    JsonObject session(String token) {
        if (token == null) return null;
        for (JsonObject a : accounts.values()) if (token.equals(str(a, "accesstoken"))) return a;
        return null;
    }

    public JsonObject accountByPhone(String phone) {
        for (JsonObject a : accounts.values()) if (phone != null && phone.equals(str(a, "phone"))) return a;
        return null;
    }

    /** The account for phone, created on first use (a code login registers). */
    public JsonObject account(String phone) {
        JsonObject a = accountByPhone(phone);
        if (a != null) return a;
        a = new JsonObject();
        String openid = "oid" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        a.addProperty("openid", openid);
        a.addProperty("id", nextId());
        a.addProperty("name", phone);
        a.addProperty("phone", phone);
        a.addProperty("image", "");
        a.addProperty("email", "");
        a.addProperty("account_status", 0);
        a.addProperty("status", 1);
        accounts.put(openid, a);
        return a;
    }

    /** Registers a phone with a password (for tests and the reset flow). */
    public JsonObject setPassword(String phone, String password) {
        JsonObject a = account(phone);
        passwords.put(str(a, "openid"), password);
        return a;
    }

    boolean passwordMatches(JsonObject a, String password) {
        return password != null && password.equals(passwords.get(str(a, "openid")));
    }

    String newSession(JsonObject a) {
        if (str(a, "accesstoken") != null) {
            // Signed in elsewhere: the old session is told so on the account's topic.
            JsonObject m = new JsonObject();
            m.addProperty("type", "LoginOffLine");
            accountMessage(str(a, "openid"), m);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        a.addProperty("accesstoken", token);
        // a new session fetches the account's watches afresh
        watchTaken.remove(str(a, "openid"));
        return token;
    }

    // ---- watches ----

    /** The watch with that imei; a device that the server has not met yet reports itself with defaults. */
    public Watch watch(String imei) {
        Watch w = watches.get(imei);
        if (w != null) return w;
        w = new Watch();
        w.info.addProperty("imei", imei);
        w.info.addProperty("vendor", 20000);
        w.info.addProperty("name", "");
        w.info.addProperty("phone", "");
        w.info.addProperty("groupid", "g" + imei);
        w.info.addProperty("single_groupid", "s" + imei);
        w.info.addProperty("sex", "");
        w.info.addProperty("model", "");
        w.info.addProperty("deviceType", 0);
        w.info.addProperty("firmware", "1.0.0");
        for (String f : new String[]{"voucherCenter", "video", "step", "photo", "find", "costFlow", "flower", "sos",
                "safeArea", "temperature", "heartRate", "BT_Avoid_Losing", "wifi", "timingSwitch", "disturb", "healthCode",
                "whiteList", "family", "callPhone", "monitor", "alarm", "chat"}) {
            w.info.addProperty("support_" + f, 1);
        }
        JsonObject c = w.config;
        c.addProperty("imei", imei);
        for (String f : new String[]{"positionSwitch", "batterySwitch", "smsSwitch", "sportsSwitch", "appSwitch", "sms", "locMode", "allowContact"}) {
            c.addProperty(f, 1);
        }
        for (String f : new String[]{"longLifeMode", "callWhitelist", "autoAnswer", "bootOffSwitch"}) c.addProperty(f, 0);
        // A watch with no Wi-Fi set reports an empty name and password.
        w.kv("wifi").addProperty("name", "");
        w.kv("wifi").addProperty("password", "");
        c.add("clock", new JsonArray());
        c.add("disBan", new JsonArray());
        c.add("sos", new JsonObject());
        watches.put(imei, w);
        setBattery(imei, 100);
        return w;
    }

    /** The watch reports its battery. */
    public void setBattery(String imei, int percent) {
        JsonObject b = new JsonObject();
        b.addProperty("percent", percent);
        b.addProperty("updateTime", System.currentTimeMillis());
        watch(imei).config.add("battery", b);
        Watch w = watch(imei);
        w.info.add("battery", b.deepCopy());
        JsonObject m = new JsonObject();
        m.addProperty("battery", percent);
        if (percent <= 20 && !w.members.isEmpty()) watchEvent(imei, "lowBattery", m);
        else for (String openid : w.members.keySet()) {
            JsonObject e = m.deepCopy();
            e.addProperty("type", "battery");
            e.addProperty("imei", imei);
            accountMessage(openid, e);
        }
    }

    /** The watch reports a position; the app hears of it on its user topics. */
    public void setLocation(String imei, double lat, double lon, String address) {
        JsonObject l = new JsonObject();
        l.addProperty("lat", String.valueOf(lat));
        l.addProperty("lon", String.valueOf(lon));
        l.addProperty("address", address);
        l.addProperty("address_poi", address);
        l.addProperty("loc_type", 1);
        l.addProperty("timestamp", System.currentTimeMillis() / 1000);
        Watch w = watch(imei);
        w.location = l;
        JsonObject point = l.deepCopy();
        point.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        w.list("track").add(point);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "deviceNowLocation");
        msg.addProperty("imei", imei);
        msg.addProperty("lat", lat);
        msg.addProperty("lon", lon);
        msg.addProperty("address", address);
        msg.addProperty("address_poi", address);
        msg.addProperty("loc_type", "1");
        msg.addProperty("timestamp", System.currentTimeMillis() / 1000);
        toMembers(w, msg);
    }

    /** The watch counts steps for today. */
    public void addSteps(String imei, int n) {
        watch(imei).steps.merge(today(), n, Integer::sum);
    }

    /** A member's view of a watch: the DeviceInfo names the app reads. */
    JsonObject deviceFor(Watch w, String openid) {
        JsonObject d = w.info.deepCopy();
        JsonObject m = w.members.get(openid);
        d.addProperty("openid", openid);
        d.addProperty("identity", m == null ? "" : str(m, "identity"));
        d.addProperty("permissions", m == null ? "" : str(m, "permissions"));
        d.addProperty("accountNum", w.members.size());
        d.addProperty("members_num", w.members.size());
        d.addProperty("chatGroupNum", 1);
        d.addProperty("step_num", w.steps.getOrDefault(today(), 0));
        d.addProperty("realName", str(w.info, "real_name"));
        // The watch's binding code: its QR code carries the IMEI as a query parameter.
        d.addProperty("bindNo", str(w.info, "imei"));
        d.addProperty("bindUrl", server.baseUrl() + "bind?imei=" + str(w.info, "imei"));
        return d;
    }

    /** Sets the phone's own position, as the phone's location service would report it. */
    public void setPhoneLocation(double lat, double lon, String address, String city) {
        phoneLocation = new JsonObject();
        phoneLocation.addProperty("latitude", lat);
        phoneLocation.addProperty("longitude", lon);
        phoneLocation.addProperty("addrStr", address);
        phoneLocation.addProperty("city", city);
    }

    /** Offers a newer watch firmware; a watch told to update (config type 11) installs it. */
    public void releaseFirmware(String version, String fileSize, String releaseNote) {
        firmwareRelease = new JsonObject();
        firmwareRelease.addProperty("firmware", version);
        firmwareRelease.addProperty("fileSize", fileSize);
        firmwareRelease.addProperty("releaseNote", releaseNote);
    }

    /** Publishes an app release: the update checks offer it to every other version. The package itself is not served. */
    public void releaseApp(String version, String note) {
        appRelease = new JsonObject();
        appRelease.addProperty("version", version);
        appRelease.addProperty("apkURL", server.baseUrl() + "download/care-" + version + ".apk");
        appRelease.addProperty("note", note);
    }

    /** Publishes a help page (a question and its answer) under a category, made on first use. */
    public void helpPage(String category, String title, String content) {
        JsonObject c = null;
        for (JsonObject o : helpCategories) if (category.equals(str(o, "category"))) c = o;
        if (c == null) {
            c = new JsonObject();
            c.addProperty("categoryid", nextId());
            c.addProperty("category", category);
            c.addProperty("index", helpCategories.size() + 1);
            helpCategories.add(c);
        }
        String id = str(c, "categoryid");
        JsonObject t = new JsonObject();
        t.addProperty("categoryid", id);
        t.addProperty("index", String.valueOf(helpTitles.stream().filter(o -> id.equals(str(o, "categoryid"))).count() + 1));
        t.addProperty("title", title);
        t.addProperty("content", content);
        helpTitles.add(t);
    }

    /** The watch sees a Wi-Fi network (one per MAC) and reports its scan to its members. */
    public void watchWifi(String imei, String mac, int signal, String ssid) {
        List<JsonObject> seen = watch(imei).list("wifilist");
        seen.removeIf(o -> mac.equals(str(o, "mac")));
        JsonObject n = new JsonObject();
        n.addProperty("ssid", ssid);
        n.addProperty("mac", mac);
        n.addProperty("signal", signal);
        seen.add(n);
        for (String openid : watch(imei).members.keySet()) accountMessage(openid, wifiScan(imei));
    }

    /** The networks the watch sees, as it reports them (type wifi). */
    JsonObject wifiScan(String imei) {
        JsonObject m = new JsonObject();
        m.add("wifi", array(watch(imei).list("wifilist")));
        m.addProperty("type", "wifi");
        m.addProperty("imei", imei);
        return m;
    }

    /** The operator answers a balance or data inquiry by SMS: the watch's traffic list keeps it, its members are told (CostFlow). */
    public void operatorAnswer(String imei, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("content", content);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        watch(imei).list("traffic").add(m);
        watchEvent(imei, "CostFlow", null);
    }

    /** The watch measures (cmd heart or temperature): the reading is kept and its members are told. */
    public void healthReading(String imei, String cmd, String value) {
        JsonObject rec = new JsonObject();
        rec.addProperty("data", value);
        rec.addProperty("timestamp", System.currentTimeMillis() / 1000);
        watch(imei).list("health:" + cmd).add(rec);
        JsonObject m = new JsonObject();
        m.addProperty("type", "heart".equals(cmd) ? "upHeartRate" : "upBodyTemperature");
        m.addProperty("imei", imei);
        m.addProperty("data", value);
        for (String openid : watch(imei).members.keySet()) accountMessage(openid, m.deepCopy());
    }

    /** A video call between a member and the watch: the room the app joins (VideoCallResponse names). */
    JsonObject call(Watch w, JsonObject account) {
        JsonObject c = new JsonObject();
        String id = nextId();
        c.addProperty("video_id", id);
        c.addProperty("roomid", "room" + id);
        c.addProperty("channelID", "room" + id);
        c.addProperty("imei", str(w.info, "imei"));
        c.addProperty("video_type", 10);
        c.addProperty("openid", str(account, "openid"));
        c.addProperty("username", str(account, "name"));
        c.addProperty("userid", Long.parseLong(str(account, "id")));
        c.addProperty("token", "");
        c.addProperty("appid", "");
        c.addProperty("limit_time", 300);
        c.addProperty("wait_time", 60);
        c.addProperty("distinguishability_width", 640);
        c.addProperty("distinguishability_heiger", 480);
        c.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        c.addProperty("state", "calling");
        w.list("calls").add(c);
        return c;
    }

    /** The watch calls a member: it is in the call's room (caller), and the app hears a "video" accountMessage for that room. */
    public JsonObject watchCall(String imei, String openid) {
        JsonObject c = call(watch(imei), accounts.get(openid));
        c.addProperty("caller", imei);
        JsonObject m = c.deepCopy();
        m.remove("state");
        m.addProperty("type", "video");
        accountMessage(openid, m);
        return c;
    }

    /** The watch answers the newest call that a member placed to it: it joins that call's room; null when none rings. */
    public JsonObject answerCall(String imei) {
        List<JsonObject> calls = watch(imei).list("calls");
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (str(calls.get(i), "caller") != null) continue;
            calls.get(i).addProperty("answered", true);
            return calls.get(i);
        }
        return null;
    }

    /** The watch reports an installed app (AppInfo names); the app manager's lists answer from these. */
    public JsonObject installApp(String imei, String pkg, String name) {
        List<JsonObject> apps = watch(imei).list("app_manager");
        for (JsonObject a : apps) if (pkg.equals(str(a, "package"))) return a;
        JsonObject a = new JsonObject();
        a.addProperty("_id", nextId());
        a.addProperty("i", imei);
        a.addProperty("package", pkg);
        a.addProperty("name", name);
        a.addProperty("status", 1);
        a.addProperty("useTime", "");
        a.addProperty("createTime", System.currentTimeMillis());
        a.addProperty("updateTime", System.currentTimeMillis());
        apps.add(a);
        return a;
    }

    /** Deletes an account with its session and bindings (account destruction). */
    void deleteAccount(String openid) {
        for (Watch w : watches.values()) w.members.remove(openid);
        accounts.remove(openid);
        passwords.remove(openid);
    }

    /** A watch already bound to the account of phone (for tests and the command line). */
    public synchronized JsonObject bindWatch(String phone, String imei, String relationship) {
        return bind(watch(imei), account(phone), relationship, 1);
    }

    /** Binds openid to the watch; the first one bound becomes its admin. */
    JsonObject bind(Watch w, JsonObject account, String relationship, int imageId) {
        String openid = str(account, "openid");
        JsonObject m = w.members.get(openid);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", nextId());
            m.addProperty("openid", openid);
            m.addProperty("identity", w.admin() == null ? "admin" : "");
            // The admin holds every permission (the app's "basic,positioning,management,admin").
            m.addProperty("permissions", w.admin() == null ? "basic,positioning,management,admin" : "");
            m.addProperty("bindTime", System.currentTimeMillis() / 1000.0);
            w.members.put(openid, m);
        }
        m.addProperty("phone", str(account, "phone"));
        m.addProperty("name", str(account, "name"));
        // No picture yet: no avatar URL (an empty one is no path to load).
        String image = str(account, "image");
        m.addProperty("avator", image == null || image.isEmpty() ? null : image);
        if (relationship != null) m.addProperty("relationship", relationship);
        if (imageId >= 0 || !m.has("relationship_image_id")) m.addProperty("relationship_image_id", Math.max(imageId, 0));
        return m;
    }

    void toMembers(Watch w, JsonObject payload) {
        for (String openid : w.members.keySet()) server.toUser(openid, payload);
    }

    /** An accountMessage on a user's topic: {type: accountMessage, message: {type, imei, ...}}. */
    void accountMessage(String openid, JsonObject message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "accountMessage");
        o.addProperty("imei", str(message, "imei"));
        message.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        if (!message.has("id")) message.addProperty("id", nextId());
        o.add("message", message);
        server.toUser(openid, o);
    }

    /**
     * The watch reports an event (sos, lowBattery, rail, sms, photograph, abnormalHeartRate ...):
     * kept in its message list and sent to each member (as an accountMessage of that type, or on
     * its own for the types that the app reads at the top level).
     */
    public JsonObject watchEvent(String imei, String type, JsonObject fields) {
        Watch w = watch(imei);
        JsonObject m = fields == null ? new JsonObject() : fields.deepCopy();
        m.addProperty("id", nextId());
        m.addProperty("type", type);
        m.addProperty("imei", imei);
        // The watch's name, unless the event names someone itself (an addressBook contact).
        if (!m.has("name")) m.addProperty("name", str(w.info, "name"));
        m.addProperty("day", today());
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("status", 0);
        w.list("messages").add(m);
        if ("sms".equals(type)) {
            // An SMS that the watch received also lands in its SMS box.
            JsonObject sms = new JsonObject();
            sms.addProperty("id", str(m, "id"));
            sms.addProperty("phone", str(m, "phone"));
            sms.addProperty("content", str(m, "content"));
            sms.addProperty("sendDate", System.currentTimeMillis());
            w.list("sms").add(sms);
        }
        if ("photograph".equals(type) && m.has("url")) {
            // A photo the watch took lands in its album.
            JsonObject p = new JsonObject();
            p.addProperty("id", str(m, "id"));
            p.addProperty("url", str(m, "url"));
            p.addProperty("thumbURL", m.has("thumbURL") ? str(m, "thumbURL") : str(m, "url"));
            p.addProperty("time", System.currentTimeMillis() / 1000.0);
            w.list("photos").add(p);
        }
        // These types travel on their own (WatchEvent, SecurityGuardEvent ... names), the others inside an accountMessage.
        boolean own = type.matches("securityGuard|watchSetting|electricity|addressBook|serviceMessage");
        for (String openid : w.members.keySet()) {
            if (own) server.toUser(openid, m.deepCopy());
            else accountMessage(openid, m.deepCopy());
        }
        return m;
    }

    /** The watch says something in its family group (openid null) or to one member in their single chat. */
    public JsonObject watchChat(String imei, String openid, String content) {
        Watch w = watch(imei);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("groupid", str(w.info, openid == null ? "groupid" : "single_groupid"));
        m.addProperty("senderID", imei);
        m.addProperty("senderType", 2);
        m.addProperty("type", 1);
        m.addProperty("content", content);
        m.addProperty("duration", 0f);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        m.addProperty("online", 1);
        w.list(openid == null ? "group_chat" : "single_chat:" + openid).add(m);
        JsonObject ev = new JsonObject();
        ev.addProperty("type", openid == null ? "chatGroupMessage" : "singleGroupMessage");
        ev.addProperty(openid == null ? "groupid" : "imei", openid == null ? str(w.info, "groupid") : imei);
        ev.add("message", m.deepCopy());
        if (openid == null) server.toGroup(str(w.info, "groupid"), ev);
        else server.toUser(openid, ev);
        return m;
    }

    /**
     * The watch says something in the tinychat (api/chat): to one member (openid) or, with openid
     * null, to its family group; members hear api_singleMessageVoice / api_messageVoice.
     */
    public JsonObject watchTinyChat(String imei, String openid, String content) {
        Watch w = watch(imei);
        String chatId = openid == null ? str(w.info, "groupid") : str(w.info, "single_groupid") + "-" + openid;
        List<JsonObject> list = w.list("tiny:" + chatId);
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        m.addProperty("id", nextId());
        m.addProperty("seq", list.size() + 1);
        m.addProperty("chatID", chatId);
        m.addProperty("sendID", imei);
        m.addProperty("recvID", openid == null ? "" : openid);
        m.addProperty("groupID", openid == null ? chatId : "");
        m.addProperty("senderNickname", str(w.info, "name"));
        m.addProperty("contentType", 101);
        m.addProperty("content", content);
        m.addProperty("sendTime", now);
        m.addProperty("timestamp", now);
        m.addProperty("sendState", 1);
        list.add(m);
        JsonObject ev = new JsonObject();
        ev.addProperty("type", openid == null ? "api_messageVoice" : "api_singleMessageVoice");
        ev.addProperty("imei", imei);
        ev.add("message", m.deepCopy());
        for (String member : w.members.keySet()) if (openid == null || openid.equals(member)) server.toUser(member, ev);
        return m;
    }

    /**
     * A message of a top-level type (chatGroupDisband, chatGroupRemove, serviceMessage ...) to one
     * user; one that takes a watch from the user (removed, disbanded) marks the account for watchTaken.
     */
    void event(String openid, String type, String imei, String operator) {
        if (type.startsWith("chatGroup")) watchTaken.add(openid);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("imei", imei);
        o.addProperty("operator", operator);
        o.addProperty("timestamp", System.currentTimeMillis());
        server.toUser(openid, o);
    }

    String saveFile(byte[] data) {
        if (data == null) return null;
        String id = nextId();
        files.put(id, data);
        return server.baseUrl() + "files/" + id;
    }
}
