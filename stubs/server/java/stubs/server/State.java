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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
    final Map<String, byte[]> files = new HashMap<>();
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
        w.info.addProperty("avator", "");
        w.info.addProperty("groupid", "g" + imei);
        w.info.addProperty("single_groupid", "s" + imei);
        w.info.addProperty("sex", "");
        w.info.addProperty("model", "");
        w.info.addProperty("deviceType", 0);
        for (String f : new String[]{"voucherCenter", "video", "step", "photo", "find", "costFlow", "flower", "sos",
                "safeArea", "temperature", "heartRate", "BT_Avoid_Losing", "wifi", "timingSwitch", "disturb",
                "whiteList", "family", "callPhone", "monitor", "alarm", "chat"}) {
            w.info.addProperty("support_" + f, 1);
        }
        JsonObject c = w.config;
        c.addProperty("imei", imei);
        for (String f : new String[]{"positionSwitch", "batterySwitch", "smsSwitch", "sportsSwitch", "appSwitch", "sms", "locMode", "allowContact"}) {
            c.addProperty(f, 1);
        }
        for (String f : new String[]{"longLifeMode", "callWhitelist", "autoAnswer", "bootOffSwitch"}) c.addProperty(f, 0);
        c.add("apps", new JsonArray());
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
        w.info.addProperty("battery", percent);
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
        l.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        Watch w = watch(imei);
        w.location = l;
        w.list("track").add(l.deepCopy());
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "deviceNowLocation");
        msg.addProperty("imei", imei);
        msg.addProperty("lat", lat);
        msg.addProperty("lon", lon);
        msg.addProperty("address", address);
        msg.addProperty("address_poi", address);
        msg.addProperty("loc_type", "1");
        msg.addProperty("timestamp", System.currentTimeMillis());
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
        return d;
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
            m.addProperty("permissions", "");
            w.members.put(openid, m);
        }
        m.addProperty("phone", str(account, "phone"));
        m.addProperty("name", str(account, "name"));
        m.addProperty("avator", str(account, "image"));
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
     * kept in its message list and sent to each member as an accountMessage of that type.
     */
    public JsonObject watchEvent(String imei, String type, JsonObject fields) {
        Watch w = watch(imei);
        JsonObject m = fields == null ? new JsonObject() : fields.deepCopy();
        m.addProperty("id", nextId());
        m.addProperty("type", type);
        m.addProperty("imei", imei);
        m.addProperty("name", str(w.info, "name"));
        m.addProperty("day", today());
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("status", 0);
        w.list("messages").add(m);
        for (String openid : w.members.keySet()) accountMessage(openid, m.deepCopy());
        return m;
    }

    /** The watch says something in its family group. */
    public JsonObject watchChat(String imei, String content) {
        Watch w = watch(imei);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("groupid", str(w.info, "groupid"));
        m.addProperty("senderID", imei);
        m.addProperty("senderType", 2);
        m.addProperty("type", 1);
        m.addProperty("content", content);
        m.addProperty("duration", 0f);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
        m.addProperty("online", 1);
        w.list("group_chat").add(m);
        JsonObject ev = new JsonObject();
        ev.addProperty("type", "chatGroupMessage");
        ev.addProperty("groupid", str(w.info, "groupid"));
        ev.add("message", m.deepCopy());
        server.toGroup(str(w.info, "groupid"), ev);
        return m;
    }

    /** A message of a top-level type (chatGroupDisband, chatGroupRemove, serviceMessage ...) to one user. */
    void event(String openid, String type, String imei, String operator) {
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
