/*
 * Part of the server stand-in: the watch's reminders (wake-up, school, meal, customised) and their
 * labels, kept in the watch's state. Registered from Routes.register.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static stubs.server.State.array;
import static stubs.server.State.fail;
import static stubs.server.State.ok;

final class Schedules {
    /** Labels every watch starts with, by tag type. */
    private static final String[][] PRESETS = {
            {"transportation", "Walk", "Bus", "Subway", "Car", "Bike"},
            {"habit", "Wash hands", "Eat vegetables"},
            {"school", "Homework", "Water bottle"},
    };

    private Schedules() {
    }

    static void register(CareServer s) {
        State st = s.state;
        s.route("POST", "api/schedule/reminder/query", r -> {
            int type = r.i("type", 0);
            JsonArray data = new JsonArray();
            for (JsonObject rem : st.watch(Routes.imei(r)).list("reminders")) {
                if (type == 0 || (rem.has("type") && rem.get("type").getAsInt() == type)) data.add(rem.deepCopy());
            }
            return ok("data", data);
        });
        s.route("POST", "api/schedule/reminder/save", r -> {
            State.Watch w = st.watch(Routes.imei(r));
            JsonObject rem = r.json.deepCopy();
            if (text(rem, "id").isEmpty()) {
                rem.addProperty("id", st.nextId());
                rem.addProperty("createTime", System.currentTimeMillis());
            }
            remove(w.list("reminders"), text(rem, "id"));
            w.list("reminders").add(rem);
            return ok("data", rem.deepCopy());
        });
        s.route("POST", "api/schedule/reminder/delete", r -> {
            if (!remove(st.watch(Routes.imei(r)).list("reminders"), r.s("id", ""))) return fail(1, "no such reminder");
            return ok();
        });
        s.route("POST", "api/schedule/reminder/show", r -> {
            st.watch(Routes.imei(r)).kv("reminderShow").addProperty(r.s("id", "") + "@" + r.s("dateStr", ""), r.i("isShow", 1));
            return ok();
        });
        s.route("POST", "api/schedule/reminder/day", r -> {
            State.Watch w = st.watch(Routes.imei(r));
            String date = r.s("dateStr", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date()));
            int weekday = weekday(date);
            JsonArray list = new JsonArray();
            for (JsonObject rem : w.list("reminders")) {
                String period = text(rem, "timePeriod");
                if (weekday < 0 || period.length() != 7 || period.charAt(weekday) != '1') continue;
                JsonObject day = rem.deepCopy();
                JsonObject shown = w.kv("reminderShow");
                String key = text(rem, "id") + "@" + date;
                if (shown.has(key)) day.addProperty("isShow", shown.get(key).getAsInt());
                day.addProperty("dateStr", date);
                day.addProperty("week", weekday + 1);
                list.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("scheduleReminder", list);
            data.addProperty("timePriod", date);
            return ok("data", data);
        });
        s.route("POST", "api/schedule/tags/query", r -> {
            String type = r.s("tagType", "");
            JsonArray data = new JsonArray();
            for (JsonObject tag : tags(st, st.watch(Routes.imei(r)), type)) data.add(tag.deepCopy());
            return ok("data", data);
        });
        s.route("POST", "api/schedule/tags/add", r -> {
            String type = r.s("tagType", "");
            String name = r.s("tagName", "");
            if (name.isEmpty()) return fail(1, "tagName is required");
            JsonObject tag = tag(st, type, name);
            tags(st, st.watch(Routes.imei(r)), type).add(tag);
            return ok("data", tag.deepCopy());
        });
        s.route("POST", "api/schedule/tags/delete", r -> {
            State.Watch w = st.watch(Routes.imei(r));
            if (!remove(tags(st, w, r.s("tagType", "")), r.s("id", ""))) return fail(1, "no such label");
            return ok();
        });
    }

    private static List<JsonObject> tags(State st, State.Watch w, String type) {
        List<JsonObject> list = w.list("tags:" + type);
        if (!w.kv("tagsSeeded").has(type)) {
            w.kv("tagsSeeded").addProperty(type, true);
            for (String[] preset : PRESETS) {
                if (!preset[0].equals(type)) continue;
                for (int i = 1; i < preset.length; i++) list.add(tag(st, type, preset[i]));
            }
        }
        return list;
    }

    private static JsonObject tag(State st, String type, String name) {
        JsonObject tag = new JsonObject();
        tag.addProperty("id", st.nextId());
        tag.addProperty("tagType", type);
        tag.addProperty("tagName", name);
        return tag;
    }

    private static String text(JsonObject o, String key) {
        String v = State.str(o, key);
        return v == null ? "" : v;
    }

    private static boolean remove(List<JsonObject> list, String id) {
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            if (text(it.next(), "id").equals(id)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** 0 for Monday .. 6 for Sunday, -1 for a date that does not parse. */
    private static int weekday(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        } catch (ParseException e) {
            return -1;
        }
    }
}
