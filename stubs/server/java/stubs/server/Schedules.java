/*
 * Part of the server stand-in: the watch's reminders (wake-up, school, meal, customised) and their
 * labels, and the child's tasks, their templates, statistics and daily reminder, kept in the
 * watch's state. Registered from Routes.register.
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

    /** Task templates by type: code and default difficulty. */
    private static final String[][] TEMPLATES = {
            {"HABIT", "101:1", "102:1", "103:1", "104:1", "105:2", "106:1", "107:1"},
            {"SCHEDULE", "201:3", "202:2", "203:2", "204:2", "205:3", "206:2"},
    };

    private Schedules() {
    }

    static void register(CareServer s) {
        State st = s.state;
        registerTasks(s, st);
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

    private static void registerTasks(CareServer s, State st) {
        s.route("GET", "api/task/list", r -> {
            String type = r.s("taskType", "");
            JsonArray tasks = new JsonArray();
            for (JsonObject task : st.watch(Routes.imei(r)).list("tasks")) {
                if (type.isEmpty() || type.equals(text(task, "taskType"))) tasks.add(task.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("tasks", tasks);
            data.addProperty("total", tasks.size());
            return ok("data", data);
        });
        s.route("GET", "api/task/templates", r -> {
            String type = r.s("taskType", "");
            JsonArray templates = new JsonArray();
            for (String[] group : TEMPLATES) {
                if (!type.isEmpty() && !type.equals(group[0])) continue;
                for (int i = 1; i < group.length; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", group[i].split(":")[0]);
                    t.addProperty("code", group[i].split(":")[0]);
                    t.addProperty("taskType", group[0]);
                    t.addProperty("defaultDifficulty", Integer.parseInt(group[i].split(":")[1]));
                    templates.add(t);
                }
            }
            JsonObject data = new JsonObject();
            data.add("templates", templates);
            data.addProperty("total", templates.size());
            return ok("data", data);
        });
        s.route("POST", "api/task/add", r -> {
            JsonObject task = r.json.deepCopy();
            task.addProperty("id", st.nextId());
            if (text(task, "status").isEmpty()) task.addProperty("status", "ACTIVE");
            st.watch(Routes.imei(r)).list("tasks").add(task);
            return ok("data", task.deepCopy());
        });
        s.route("POST", "api/task/update", r -> {
            List<JsonObject> tasks = st.watch(Routes.imei(r)).list("tasks");
            JsonObject task = r.json.deepCopy();
            if (!remove(tasks, text(task, "id"))) return fail(1, "no such task");
            tasks.add(task);
            return ok("data", task.deepCopy());
        });
        s.route("POST", "api/task/delete", r -> {
            if (!remove(st.watch(Routes.imei(r)).list("tasks"), r.s("id", ""))) return fail(1, "no such task");
            return ok();
        });
        // Completed tasks ({taskId, taskName, points, date yyyy-MM-dd}) are what the watch reports;
        // the statistics are counted from them.
        s.route("POST", "api/task/statistics/today", r -> {
            State.Watch w = st.watch(Routes.imei(r));
            String today = r.s("dateStr", day(0));
            int done = 0, todayPoints = 0, monthPoints = 0;
            for (JsonObject c : w.list("taskDone")) {
                int points = c.has("points") ? c.get("points").getAsInt() : 0;
                if (today.equals(text(c, "date"))) {
                    done++;
                    todayPoints += points;
                }
                if (text(c, "date").startsWith(today.substring(0, 7))) monthPoints += points;
            }
            int total = w.list("tasks").size();
            JsonObject data = new JsonObject();
            data.addProperty("completedCount", done);
            data.addProperty("pendingCount", Math.max(0, total - done));
            data.addProperty("completionRate", total == 0 ? 0 : Math.min(100, done * 100 / total));
            data.addProperty("todayPoints", todayPoints);
            data.addProperty("monthPoints", monthPoints);
            return ok("data", data);
        });
        s.route("POST", "api/task/statistics/week", r -> {
            JsonObject data = new JsonObject();
            for (int i = 6; i >= 0; i--) {
                String date = day(-i);
                int points = 0;
                for (JsonObject c : st.watch(Routes.imei(r)).list("taskDone")) {
                    if (date.equals(text(c, "date")) && c.has("points")) points += c.get("points").getAsInt();
                }
                data.addProperty(date.substring(5), points);
            }
            return ok("data", data);
        });
        s.route("POST", "api/task/statistics/month", r -> {
            String month = day(0).substring(0, 7);
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject c : st.watch(Routes.imei(r)).list("taskDone")) {
                if (text(c, "date").startsWith(month)) counts.merge(text(c, "taskName"), 1, Integer::sum);
            }
            List<java.util.Map.Entry<String, Integer>> top = new java.util.ArrayList<>(counts.entrySet());
            top.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray data = new JsonArray();
            for (java.util.Map.Entry<String, Integer> e : top) {
                JsonObject o = new JsonObject();
                o.addProperty("taskName", e.getKey());
                data.add(o);
            }
            return ok("data", data);
        });
        s.route("GET", "api/task/reminder", r -> ok("data", taskReminder(st.watch(Routes.imei(r))).deepCopy()));
        s.route("POST", "api/task/reminder", r -> {
            JsonObject reminder = taskReminder(st.watch(Routes.imei(r)));
            reminder.addProperty("reminderStatus", r.i("reminderStatus", reminder.get("reminderStatus").getAsInt()));
            reminder.addProperty("reminderTime", r.s("reminderTime", text(reminder, "reminderTime")));
            return ok("data", reminder.deepCopy());
        });
    }

    private static JsonObject taskReminder(State.Watch w) {
        JsonObject reminder = w.kv("taskReminder");
        if (!reminder.has("reminderStatus")) {
            reminder.addProperty("reminderStatus", 2);
            reminder.addProperty("reminderTime", "19:00");
        }
        return reminder;
    }

    /** The day this many days from today, yyyy-MM-dd. */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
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
