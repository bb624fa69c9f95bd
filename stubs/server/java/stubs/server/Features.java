/*
 * Stand-in for the app's HTTP server: the JSON "api/..." endpoints of the chat, watch messages,
 * SMS, notification settings, safe zones, common places, trajectory and cloud album, answered
 * from State, and the phone's own position for the location SDK's stand-in (stub/phone-location).
 * Objects that the app sends are kept as sent and answered back with an id.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Routes.imei;
import static stubs.server.State.array;
import static stubs.server.State.fail;
import static stubs.server.State.ok;
import static stubs.server.State.str;

/**
 * Registers routes that read and change State's watches, meaning their members, named lists and
 * key-value objects. Fetching a chat records the user's last seen seq, which chat/list uses to
 * count unread messages. A send also publishes an event to every other member.
 */
final class Features {

    private Features() {
    }

    static void register(CareServer s, State st) {
        // ---- tinychat (api/chat): per watch a single chat (chatType 1) and its family group (3) ----
        s.route("POST", "api/chat/sendmsg", r -> sendTiny(s, st, r, r.s("content", "")));
        s.route("POST", "api/chat/sendfilemsg", r -> sendTiny(s, st, r, r.files.isEmpty() ? "" : st.saveFile(r.files.values().iterator().next())));
        s.route("POST", "api/chat/acceptmsg", r -> {
            List<JsonObject> all = chat(st, r);
            // A num of 0 or below falls back to 20. Example: messages with seq 1..50, maxSeq 31
            // and num 20 make end 30 and from 10, so seq 11..30 is returned with isEnd false.
            int maxSeq = r.i("maxSeq", 0), num = r.i("num", 20) <= 0 ? 20 : r.i("num", 20);
            // maxSeq 0 = the newest page; else the page before that seq.
            int end = all.size();
            if (maxSeq > 0) while (end > 0 && all.get(end - 1).get("seq").getAsInt() >= maxSeq) end--;
            int from = Math.max(0, end - num);
            JsonObject d = new JsonObject();
            d.addProperty("isEnd", from == 0);
            d.add("msgs", array(all.subList(from, end)));
            return ok("data", d);
        });
        s.route("POST", "api/chat/list", r -> {
            JsonArray sessions = new JsonArray();
            for (State.Watch w : st.watches.values()) {
                if (!w.members.containsKey(r.openid())) continue;
                // type takes only the values 1 and 3. The single chat id is single_groupid joined
                // to the user's openid with "-".
                for (int type = 1; type <= 3; type += 2) {
                    String chatId = type == 1 ? str(w.info, "single_groupid") + "-" + r.openid() : str(w.info, "groupid");
                    List<JsonObject> msgs = w.list("tiny:" + chatId);
                    JsonObject sd = new JsonObject();
                    sd.addProperty("chatID", chatId);
                    sd.addProperty("chatType", type);
                    sd.addProperty("recvID", type == 1 ? str(w.info, "imei") : "");
                    sd.addProperty("groupID", type == 3 ? chatId : "");
                    sd.addProperty("deviceID", str(w.info, "imei"));
                    sd.addProperty("avator", str(w.info, "avator"));
                    JsonElement read = w.kv("read:" + chatId).get(r.openid());
                    int seen = read == null ? 0 : read.getAsInt();
                    sd.addProperty("unreadNum", (int) msgs.stream().filter(m -> !r.openid().equals(str(m, "sendID"))
                            && m.get("seq").getAsInt() > seen).count());
                    if (!msgs.isEmpty()) sd.add("lastMessage", msgs.get(msgs.size() - 1).deepCopy());
                    sessions.add(sd);
                }
            }
            return ok("data", sessions);
        });
        s.route("POST", "api/chat/members", r -> {
            State.Watch w = watchOf(st, r);
            JsonArray a = new JsonArray();
            for (JsonObject m : w.members.values()) {
                JsonObject u = new JsonObject();
                u.addProperty("userID", str(m, "openid"));
                u.addProperty("nickname", str(m, "relationship") != null ? str(m, "relationship") : str(m, "name"));
                u.addProperty("avator", str(m, "avator"));
                a.add(u);
            }
            JsonObject dev = new JsonObject();
            dev.addProperty("userID", str(w.info, "imei"));
            dev.addProperty("nickname", str(w.info, "name"));
            dev.addProperty("avator", str(w.info, "avator"));
            a.add(dev);
            return ok("data", a);
        });
        s.route("POST", "api/chat/message/clear", r -> {
            List<JsonObject> msgs = chat(st, r);
            if (r.s("msgId") != null && !r.s("msgId").isEmpty()) msgs.removeIf(m -> r.s("msgId").equals(str(m, "id")));
            else msgs.clear();
            return ok();
        });

        // ---- watch messages, SMS, notification settings ----
        s.route("POST", "api/message/list", r -> {
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            for (JsonObject m : st.watch(imei(r)).list("messages")) {
                String day = str(m, "day");
                if (r.s("startDate") != null && day.compareTo(r.s("startDate").replace("-", "")) < 0) continue;
                if (r.s("endDate") != null && day.compareTo(r.s("endDate").replace("-", "")) > 0) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "imei", "type", "createTime"}) row.add(k, m.get(k));
                row.addProperty("content", m.toString());
                byDay.computeIfAbsent(day, k -> new JsonArray()).add(row);
            }
            JsonArray days = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("day", e.getKey());
                d.add("data", e.getValue());
                days.add(d);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isEnd", true);
            data.add("msgs", days);
            return ok("data", data);
        });
        s.route("POST", "api/message/changestatus", r -> {
            for (State.Watch w : st.watches.values()) {
                for (JsonObject m : w.list("messages")) if (str(m, "id").equals(r.s("messageId"))) m.addProperty("status", 1);
            }
            return ok();
        });
        s.route("POST", "api/message/getMessageById", r -> {
            for (State.Watch w : st.watches.values()) {
                for (JsonObject m : w.list("messages")) if (str(m, "id").equals(r.s("messageId"))) return ok("data", m.deepCopy());
            }
            return fail(404, "no such message");
        });
        s.route("POST", "api/message/devicelist", r -> {
            JsonArray a = new JsonArray();
            for (State.Watch w : st.watches.values()) {
                if (!w.members.containsKey(r.openid())) continue;
                JsonObject u = new JsonObject();
                u.addProperty("imei", str(w.info, "imei"));
                u.addProperty("deviceName", str(w.info, "name"));
                u.addProperty("msgNum", (int) w.list("messages").stream().filter(m -> !"1".equals(str(m, "status"))).count());
                a.add(u);
            }
            return ok("data", a);
        });
        s.route("POST", "api/message/sms/query", r -> {
            List<JsonObject> all = st.watch(imei(r)).list("sms");
            int size = r.i("size", 10) <= 0 ? 10 : r.i("size", 10);
            int page = Math.max(r.i("page", 1), 1);
            // A page below 1 counts as page 1. Example: 25 messages, size 10, page 3 give from 20
            // and to 25, with isEnd true.
            int from = Math.min((page - 1) * size, all.size()), to = Math.min(page * size, all.size());
            JsonObject d = new JsonObject();
            d.addProperty("isEnd", to >= all.size());
            d.add("msgs", array(all.subList(from, to)));
            return ok("data", d);
        });
        s.route("POST", "api/message/sms/delete", r -> {
            List<String> ids = Routes.idList(r.s("smsMessageId", r.s("smsIds", "")));
            for (State.Watch w : st.watches.values()) w.list("sms").removeIf(m -> ids.contains(str(m, "id")));
            return ok();
        });
        s.route("POST", "api/setting/init", r -> {
            List<JsonObject> settings = st.watch(imei(r)).list("settings:" + r.openid());
            // One switch per weekday (type 1..7): 1 = on, 2 = off.
            for (int day = settings.size() + 1; day <= 7; day++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", st.nextId());
                o.addProperty("type", day);
                o.addProperty("status", 1);
                settings.add(o);
            }
            return ok("data", array(settings));
        });
        s.route("POST", "api/setting/update", r -> {
            for (State.Watch w : st.watches.values()) {
                for (Map.Entry<String, List<JsonObject>> e : w.lists.entrySet()) {
                    if (!e.getKey().startsWith("settings:")) continue;
                    for (JsonObject o : e.getValue()) if (str(o, "id").equals(r.s("settingId"))) o.addProperty("status", r.i("status", 0));
                }
            }
            return ok();
        });

        // ---- safe zones, common places, trajectory, watch wifi list ----
        // A watch has one guard per type (1 school, 2 holiday, 3 safe region, 4 no-go region). The
        // school guard is one rule; holiday and region guards hold rules of their own ("guard" = the
        // guard's securityGuardId), each a region (one addr) or a holiday (one timeRule).
        s.route("POST", "api/guardrule/save", r -> saveRule(st, st.watch(imei(r)), r));
        s.route("POST", "api/guardrule/update", r -> saveRule(st, st.watch(imei(r)), r));
        s.route("POST", "api/guardrule/init", r -> {
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 4; type++) out.add(guard(st, st.watch(imei(r)), type).deepCopy());
            return ok("data", out);
        });
        s.route("POST", "api/guardrule/query", r -> {
            List<JsonObject> out = new ArrayList<>();
            String id = r.s("securityGuardId");
            for (JsonObject o : st.watch(imei(r)).list("rules")) {
                boolean guard = !o.has("guard");
                // With no securityGuardId, the rules of the sent type are returned, or all rules
                // when no type is sent. With an id, the result holds the rules whose guard is that
                // id, plus the guard itself only when its type is 1.
                if (id == null ? r.s("type") == null || r.i("type", 0) == o.get("type").getAsInt()
                        : id.equals(str(o, "guard")) || id.equals(str(o, "securityGuardId")) && (!guard || o.get("type").getAsInt() == 1)) {
                    out.add(o);
                }
            }
            return ok("data", array(out));
        });
        s.route("POST", "api/guardrule/queryAddr", r -> {
            for (State.Watch w : st.watches.values()) {
                for (JsonObject rule : w.list("rules")) {
                    for (JsonElement a : rule.getAsJsonArray("addr")) {
                        if (str(a.getAsJsonObject(), "addrId").equals(r.s("addrId"))) {
                            JsonObject d = new JsonObject();
                            d.addProperty("imei", str(w.info, "imei"));
                            d.add("coordinate", a.getAsJsonObject().get("coordinate"));
                            return ok("data", d);
                        }
                    }
                }
            }
            return fail(404, "no such place");
        });
        s.route("POST", "api/guardrule/changeStatus", r -> {
            // status 1 on / 2 off, -1 deletes a region; ruleId + ruleStatus for a holiday (-1 deletes it).
            List<JsonObject> rules = st.watch(imei(r)).list("rules");
            // With a ruleId, each matching timeRule entry is set or removed, and a held rule left
            // without timeRule is dropped. Otherwise the entry with that securityGuardId takes the
            // status. -1 removes only held rules; a guard stores -1 instead.
            for (Iterator<JsonObject> it = rules.iterator(); it.hasNext(); ) {
                JsonObject o = it.next();
                if (r.s("ruleId") != null) {
                    for (Iterator<JsonElement> t = o.getAsJsonArray("timeRule").iterator(); t.hasNext(); ) {
                        JsonObject tr = t.next().getAsJsonObject();
                        if (!r.s("ruleId").equals(str(tr, "ruleId"))) continue;
                        if (r.i("ruleStatus", 0) == -1) t.remove();
                        else tr.addProperty("ruleStatus", r.i("ruleStatus", 0));
                    }
                    if (o.has("guard") && o.getAsJsonArray("timeRule").size() == 0) it.remove();
                } else if (str(o, "securityGuardId").equals(r.s("securityGuardId"))) {
                    if (r.i("status", 0) == -1 && o.has("guard")) it.remove();
                    else o.addProperty("status", r.i("status", 0));
                }
            }
            return ok();
        });
        s.route("POST", "api/file/guard/upload", r -> ok("data", new com.google.gson.JsonPrimitive(
                r.files.isEmpty() ? "" : st.saveFile(r.files.values().iterator().next()))));
        CareServer.Handler places = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.watch(imei(r)).list("addrs")) {
                if (r.s("type") == null || r.s("type").equals(str(a, "type"))) out.add(a);
            }
            return ok("data", array(out));
        };
        s.route("POST", "api/addr/init", places);
        s.route("POST", "api/addr/query", places);
        s.route("POST", "api/addr/add", r -> save(st, st.watch(imei(r)).list("addrs"), r, "addrId"));
        s.route("POST", "api/addr/update", r -> save(st, st.watch(imei(r)).list("addrs"), r, "addrId"));
        s.route("POST", "api/device/historylocationanalysis", r -> {
            // The day's positions of the watch as stay points.
            JsonArray out = new JsonArray();
            for (JsonObject p : st.watch(imei(r)).list("track")) {
                if (r.s("day") != null && !r.s("day").equals(str(p, "day"))) continue;
                JsonObject sp = new JsonObject();
                sp.addProperty("latitude", Double.parseDouble(str(p, "lat")));
                sp.addProperty("longitude", Double.parseDouble(str(p, "lon")));
                JsonObject o = new JsonObject();
                o.add("stay_point", sp);
                out.add(o);
            }
            return ok("data", out);
        });
        // The phone's own position, for the location SDK's stand-in (set by State.setPhoneLocation).
        s.open("GET", "stub/phone-location", r -> {
            JsonObject o = ok();
            if (st.phoneLocation != null) for (Map.Entry<String, JsonElement> e : st.phoneLocation.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        s.route("POST", "api/device/wifilist", r -> {
            // The watch scans and reports the networks it sees (State.watchWifi).
            st.accountMessage(r.openid(), st.wifiScan(imei(r)));
            return ok("data", array(st.watch(imei(r)).list("wifilist")));
        });

        // ---- cloud album: 1214 not applied, 1208 applied and waiting, 0 authorised (data = the album page) ----
        s.route("POST", "api/album/apply", r -> album(st, r, "applied"));
        s.route("POST", "api/album/access", r -> album(st, r, "applied"));
        s.route("POST", "api/album/authorize", r -> {
            State.Watch w = st.watch(imei(r));
            if (!r.openid().equals(w.admin())) return fail(1211, "only the admin may authorise");
            for (String k : w.kv("album").keySet()) w.kv("album").addProperty(k, "authorised");
            return ok();
        });
        CareServer.Handler view = r -> {
            String state = str(st.watch(imei(r)).kv("album"), r.openid());
            if (state == null) return fail(1214, "apply for the cloud album first");
            if (!"authorised".equals(state)) return fail(1208, "waiting for the admin");
            return ok("data", new com.google.gson.JsonPrimitive(s.baseUrl() + "album/" + imei(r)));
        };
        s.route("POST", "api/album/view", view);
        s.route("POST", "api/album/page", view);
        s.open("GET", "album/{imei}", r -> ok("photos", array(st.watch(r.s("imei")).list("photos"))));

        // ---- the watch's power-off password: status 1 needed / 2 not, shutdownPwd 4 digits ----
        s.route("GET", "getway/devices/{imei}/shutdown_password", r -> ok("data", st.watch(r.s("imei")).kv("shutdown_password").deepCopy()));
        s.route("POST", "getway/devices/{imei}/shutdown_password", r -> {
            JsonObject k = st.watch(r.s("imei")).kv("shutdown_password");
            k.addProperty("status", r.i("status", 2));
            if (r.s("shutdownPwd") != null) k.addProperty("shutdownPwd", r.s("shutdownPwd"));
            return ok();
        });

        // ---- custom watch faces: syncStatus "0" made, "1" taken by the watch (it always takes it) ----
        s.route("POST", "api/watchdial/query", r -> ok("data", array(st.watch(imei(r)).list("dials"))));
        s.route("POST", "api/watchdial/create", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", st.nextId());
            d.addProperty("name", r.s("name", ""));
            d.addProperty("url", r.files.isEmpty() ? "" : st.saveFile(r.files.values().iterator().next()));
            d.addProperty("syncStatus", "0");
            st.watch(imei(r)).list("dials").add(d);
            return ok("data", d);
        });
        s.route("POST", "api/watchdial/sync", r -> {
            for (State.Watch w : st.watches.values()) {
                for (JsonObject d : w.list("dials")) if (str(d, "id").equals(r.s("id", ""))) d.addProperty("syncStatus", "1");
            }
            return ok();
        });
        s.route("POST", "api/watchdial/delete", r -> {
            List<String> ids = java.util.Arrays.asList(r.s("ids", "").split(","));
            for (State.Watch w : st.watches.values()) w.list("dials").removeIf(d -> ids.contains(str(d, "id")));
            return ok();
        });
    }

    /** The guard of that type, made (off, empty) when the watch has none yet. */
    private static JsonObject guard(State st, State.Watch w, int type) {
        for (JsonObject o : w.list("rules")) if (!o.has("guard") && o.get("type").getAsInt() == type) return o;
        JsonObject g = new JsonObject();
        g.addProperty("securityGuardId", st.nextId());
        g.addProperty("imei", str(w.info, "imei"));
        g.addProperty("type", type);
        g.addProperty("ruleName", "");
        g.addProperty("status", 2);
        g.add("addr", new JsonArray());
        g.add("timeRule", new JsonArray());
        w.list("rules").add(g);
        return g;
    }

    /** Saves a rule as sent: a new region or holiday under its guard, or the rule itself; ids are given out. */
    private static JsonObject saveRule(State st, State.Watch w, CareServer.Req r) {
        JsonObject item = r.json.deepCopy();
        item.remove("token");
        for (String k : new String[]{"addr", "timeRule"}) {
            if (!item.has(k) || !item.get(k).isJsonArray()) item.add(k, new JsonArray());
            String idKey = k.equals("addr") ? "addrId" : "ruleId";
            for (JsonElement e : item.getAsJsonArray(k)) {
                if (str(e.getAsJsonObject(), idKey) == null || str(e.getAsJsonObject(), idKey).isEmpty()) e.getAsJsonObject().addProperty(idKey, st.nextId());
            }
        }
        JsonObject target = null;
        for (JsonObject o : w.list("rules")) if (str(o, "securityGuardId").equals(str(item, "securityGuardId"))) target = o;
        int type = item.has("type") ? item.get("type").getAsInt() : 0;
        // A fresh entry is added when no rule has that securityGuardId, or when the match is a
        // guard and the sent type is not 1. In that case the entry is filed under that guard.
        // Otherwise the match is updated field by field.
        if (target == null || !target.has("guard") && type != 1) {
            if (target != null) item.addProperty("guard", str(target, "securityGuardId"));
            item.addProperty("securityGuardId", st.nextId());
            item.addProperty("imei", str(w.info, "imei"));
            w.list("rules").add(item);
            return ok("data", item.deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : item.entrySet()) target.add(e.getKey(), e.getValue());
        return ok("data", target.deepCopy());
    }

    private static JsonObject album(State st, CareServer.Req r, String state) {
        State.Watch w = st.watch(imei(r));
        // Only the first request counts. The admin is authorised at once and anyone else is stored
        // as applied.
        if (str(w.kv("album"), r.openid()) == null) w.kv("album").addProperty(r.openid(), r.openid().equals(w.admin()) ? "authorised" : state);
        return ok();
    }

    /** Keeps the object as the app sent it, with an id under idKey; answers it back. */
    private static JsonObject save(State st, List<JsonObject> list, CareServer.Req r, String idKey) {
        JsonObject item = r.json.deepCopy();
        item.remove("token");
        String id = str(item, idKey);
        if (id == null || id.isEmpty()) {
            id = st.nextId();
            item.addProperty(idKey, id);
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(str(list.get(i), idKey))) {
                for (Map.Entry<String, JsonElement> e : item.entrySet()) list.get(i).add(e.getKey(), e.getValue());
                return ok("data", list.get(i).deepCopy());
            }
        }
        list.add(item);
        return ok("data", item.deepCopy());
    }

    /** The watch of a tinychat: chatID is its group id, or its single chat id plus "-" and the user. */
    private static State.Watch watchOf(State st, CareServer.Req r) {
        if (imei(r) != null) return st.watch(imei(r));
        String chat = r.s("chatID", r.s("groupID", ""));
        // The part of the chat id before the first "-" picks the watch by group id. If none
        // matches, recvID, or else the chat id itself, is taken as the imei.
        State.Watch w = Routes.byGroup(st, chat.replaceFirst("-.*", ""));
        return w != null ? w : st.watch(r.s("recvID", chat));
    }

    private static List<JsonObject> chat(State st, CareServer.Req r) {
        State.Watch w = watchOf(st, r);
        String chat = r.s("chatID", str(w.info, "groupid"));
        List<JsonObject> list = w.list("tiny:" + chat);
        // What the user has fetched counts as read.
        w.kv("read:" + chat).addProperty(r.openid(), list.isEmpty() ? 0 : list.get(list.size() - 1).get("seq").getAsInt());
        return list;
    }

    private static JsonObject sendTiny(CareServer s, State st, CareServer.Req r, String content) {
        State.Watch w = watchOf(st, r);
        JsonObject me = w.members.get(r.openid());
        if (me == null) return fail(403, "not a member of this chat");
        List<JsonObject> list = chat(st, r);
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        m.addProperty("id", st.nextId());
        m.addProperty("seq", list.size() + 1);
        m.addProperty("chatID", r.s("chatID", str(w.info, "groupid")));
        m.addProperty("sendID", r.openid());
        m.addProperty("recvID", r.s("recvID", ""));
        m.addProperty("groupID", r.s("groupID", ""));
        m.addProperty("senderNickname", str(me, "relationship") != null ? str(me, "relationship") : str(me, "name"));
        m.addProperty("contentType", r.i("contentType", 101));
        m.addProperty("content", content);
        if (r.s("duration") != null) m.addProperty("duration", r.i("duration", 0));
        m.addProperty("sendTime", now);
        m.addProperty("timestamp", now);
        m.addProperty("sendState", 1);
        list.add(m);
        // list.size() equals the new seq here, so the sender's read mark covers their own message.
        w.kv("read:" + str(m, "chatID")).addProperty(r.openid(), list.size());
        JsonObject ev = new JsonObject();
        // chatType 1 gives the single-chat event. Any other value, including the default 2, gives
        // the group event.
        ev.addProperty("type", r.i("chatType", 2) == 1 ? "api_singleMessageVoice" : "api_messageVoice");
        ev.addProperty("imei", str(w.info, "imei"));
        ev.add("message", m.deepCopy());
        for (String openid : w.members.keySet()) if (!openid.equals(r.openid())) s.toUser(openid, ev);
        return ok("data", m.deepCopy());
    }
}
