/*
 * Static helpers used across the app. They mask account strings, build rounded and pressed-state
 * backgrounds, pick avatar colours and icons, parse JSON with Gson, turn event objects into
 * localized text, compare time strings, track a week counter in preferences and clear the session
 * on logout. Each event-message builder first formats a default string from the event's type,
 * scene and topic, then replaces it only when a known combination matches, so unmatched codes
 * still produce text. The two week helpers share one preference key: getCurrentWeekNumber reads
 * the stored start and calls saveWeekStart to reset it when it is missing or lies in the future.
 * Many methods near the end are aliases that delegate to earlier ones.
 */
package unnamed;

import cn.dradaria.care.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import cn.dradaria.care.bean.EmojiData;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.AddressBookEvent;
import com.lk.baselibrary.mqtt.event.FamilyEvent;
import com.lk.baselibrary.mqtt.event.SecurityGuardEvent;
import com.lk.baselibrary.mqtt.event.SmsEvent;
import com.lk.baselibrary.mqtt.event.SystemMessageEvent;
import com.lk.baselibrary.mqtt.event.VersionEvent;
import com.lk.baselibrary.mqtt.event.WatchEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppHelper {
    /**
     * One shared generator, used only by randomAvatarColor.
     */
    private static final Random random = new Random();

    /**
     * Fourteen colour ints written as signed decimals; randomAvatarColor indexes into them modulo
     * the array length.
     */
    private static final int[] avatarColors = new int[]{
            -7679337,
            -415613,
            -7811124,
            -942951,
            -539285,
            -2972266,
            -9978402,
            -6500518,
            -6638385,
            -1731667,
            -1916022,
            -5070894,
            -1915760,
            -1915760
    };

    /**
     * Keeps the first three and the last four characters and puts exactly four asterisks between
     * them, whatever the real length. An 11-character "13812345678" becomes "138****5678". A
     * 5-character "12345" becomes "123****2345", because the kept parts overlap. Strings of four
     * or fewer characters come back unchanged, and null or empty input gives "".
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        int len = phone.length();
        if (len > 4) {
            return phone.substring(0, 3) + "****" + phone.substring(len - 4, len);
        }

        return phone;
    }

    /**
     * Keeps the first five and the last six characters around four asterisks. A 20-character input
     * keeps indexes 0–4 and 14–19. Inputs of six or fewer characters are returned as they are.
     * There is no empty check here, so the argument must be non-null.
     */
    public static String maskEmail(String email) {
        int len = email.length();
        if (len > 6) {
            return email.substring(0, 5) + "****" + email.substring(len - 6, len);
        }

        return email;
    }

    /**
     * Any '@' sends the value to email masking and everything else goes to phone masking. userName
     * must be non-null, because contains is called on it before either branch.
     */
    public static String maskAccount(String userName) {
        if (userName.contains("@")) {
            return AppHelper.maskEmail(userName);
        } else {
            return AppHelper.maskPhone(userName);
        }
    }

    /**
     * A random UUID string has 36 characters including four hyphens, so the result is 32 hex
     * characters.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Radius and stroke width are given in dp and converted to pixels through AppUtils.dpToPx
     * before they are applied. createPressedStateDrawable passes 0 for both stroke width and
     * stroke colour.
     */
    public static GradientDrawable createRoundedDrawable(
            Context context, int bgColor, float radiusDp, int strokeWidthDp, int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(bgColor);
        d.setCornerRadius(AppUtils.dpToPx(context, radiusDp));
        d.setStroke(AppUtils.dpToPx(context, strokeWidthDp), strokeColor);
        return d;
    }

    /**
     * Two rounded shapes with the same radius, one for the pressed state and one for every other
     * state.
     */
    public static StateListDrawable createPressedStateDrawable(
            Context context, int bgColor, int pressedColor, float radiusDp) {
        GradientDrawable normalDrawable = createRoundedDrawable(context, bgColor, radiusDp, 0, 0);
        GradientDrawable pressedDrawable = createRoundedDrawable(context, pressedColor, radiusDp, 0, 0);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry must be added before the empty state set. StateListDrawable uses the
        // first entry that matches, and an empty set matches every state, so reversing the order
        // would hide the pressed colour.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    public static int randomAvatarColor() {
        // nextInt(20) gives 0–19, which is folded onto the 14 entries; for example, 17 % 14 = 3.
        // Indexes 0–5 can each be reached from two draws, so they come up twice as often as
        // indexes 6–13.
        int index = random.nextInt(20);
        return avatarColors[index % avatarColors.length];
    }

    /**
     * Builds a new list of ten entries on each call. Each entry's id (0–9) equals its position in
     * the list, and getEmojiDrawableId relies on that when it indexes by id. Display names are
     * read from string resources through the application context.
     */
    public static List<EmojiData> getEmojiList() {
        List<EmojiData>emojiList = new ArrayList<>();
        EmojiData emojiLaugh = new EmojiData(0, AppUtils.getAppContext().getString(R.string.emojiLaughName), R.drawable.emojilaugh);
        emojiList.add(emojiLaugh);

        EmojiData emojiSad = new EmojiData(1, AppUtils.getAppContext().getString(R.string.emojiSadName), R.drawable.emojisad);
        emojiList.add(emojiSad);

        EmojiData emojiSleep = new EmojiData(2, AppUtils.getAppContext().getString(R.string.emojiSleepName), R.drawable.emojisleep);
        emojiList.add(emojiSleep);

        EmojiData emojiSmile = new EmojiData(3, AppUtils.getAppContext().getString(R.string.emojiSmileName), R.drawable.emojismile);
        emojiList.add(emojiSmile);

        EmojiData emojiEat = new EmojiData(4, AppUtils.getAppContext().getString(R.string.emojiEatName), R.drawable.emojieat);
        emojiList.add(emojiEat);

        EmojiData emojiSweat = new EmojiData(5, AppUtils.getAppContext().getString(R.string.emojiSweatName), R.drawable.emojisweat);
        emojiList.add(emojiSweat);

        EmojiData emojiPoo = new EmojiData(6, AppUtils.getAppContext().getString(R.string.emojiPooName), R.drawable.emojipoo);
        emojiList.add(emojiPoo);

        EmojiData emojiSick = new EmojiData(7, AppUtils.getAppContext().getString(R.string.emojiSickName), R.drawable.emojisick);
        emojiList.add(emojiSick);

        EmojiData emojiOut = new EmojiData(8, AppUtils.getAppContext().getString(R.string.emojiOutName), R.drawable.emojiout);
        emojiList.add(emojiOut);

        EmojiData emojiHungry = new EmojiData(9, AppUtils.getAppContext().getString(R.string.emojiHungryName), R.drawable.emojihungry);
        emojiList.add(emojiHungry);

        return emojiList;
    }

    public static int getEmojiDrawableId(String action) {
        // The action text is parsed to a list position. For example, "3" selects the fourth entry,
        // while "12" or any other index outside 0..9 logs the value and falls back to entry 0.
        int index = AppUtils.parseIntSafe(action);
        List<EmojiData> emojiList = getEmojiList();
        if (index >= 0 && index < emojiList.size()) {
            return emojiList.get(index).getDrawableId();
        } else {
            Logs.info("unknown emojiId:" + action + ", using default emoji laugh");
            return emojiList.get(0).getDrawableId();
        }
    }

    /**
     * Returns null for null or empty input and for any exception Gson throws, logging the JSON in
     * the second case, so callers must null-check the result. A new Gson is built on each call
     * with AppGsonConverterFactory.ALIAS_NAMING as its field naming strategy.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            Logs.info("fromJson():null param!");
            return null;
        }

        try {
            Gson gson = new GsonBuilder().setFieldNamingStrategy(AppGsonConverterFactory.ALIAS_NAMING).create();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Logs.info("fromJson() exception:" + e.getMessage() + ",json:" + json);
            return null;
        }
    }

    /**
     * Type codes are matched in pairs: 101/1, 110/4, 103/3 and 102/2. Code 6 stands alone. For 101
     * or 1 the caller's deviceName is returned as is, and any unlisted code gets the default
     * label.
     */
    public static String getEventTypeName(int type, String deviceName) {
        String name;
        if (type == 101 || type == 1) {
            name = deviceName;
        } else if (type == 110 || type == 4) {
            name = AppUtils.getAppContext().getString(R.string.typeLabel4);
        } else if (type == 103 || type == 3) {
            name = AppUtils.getAppContext().getString(R.string.typeLabel3);
        } else if (type == 102 || type == 2) {
            name = AppUtils.getAppContext().getString(R.string.typeLabel2);
        } else if (type == 6) {
            name = AppUtils.getAppContext().getString(R.string.typeLabel6);
        } else {
            name = AppUtils.getAppContext().getString(R.string.typeLabelDefault);
        }

        return name;
    }

    public static String buildSystemMessage(Context context, SystemMessageEvent mSystemMsg) {
        // The default text takes the numeric type, scene and topic, so an unrecognized event still
        // shows its codes.
        String message = context.getString(R.string.eventDefaultMessage, mSystemMsg.getType(),
                mSystemMsg.getScene(), mSystemMsg.getTopic());
        int topic = mSystemMsg.getTopic();
        if (topic == 1) {
            // Topic 1 inserts today's date, not a time taken from the event, and fills the second
            // placeholder with an empty string.
            message = context.getString(R.string.systemTopic1, AppUtils.formatDateOnly(System.currentTimeMillis()), "");
        } else if (topic == 2) {
            message = context.getString(R.string.systemTopic2);
        }
        return message;
    }

    public static String buildWatchMessage(Context context, WatchEvent mWatchMsg, String jsonStr) {
        String message = context.getString(R.string.eventDefaultMessage, mWatchMsg.getType(),
                mWatchMsg.getScene(), mWatchMsg.getTopic());
        // Overrides exist for scene 6 (topics 1–4), scene 7 (topics 1–2) and scene 8 (topics 1–2).
        // Other scene and topic pairs keep the default text.
        int scene = mWatchMsg.getScene();
        if (scene == 6) {
            if (mWatchMsg.getTopic() == 1) {
                message = context.getString(R.string.watchScene6Topic1);
            } else if (mWatchMsg.getTopic() == 2) {
                message = context.getString(R.string.watchScene6Topic2);
            } else if (mWatchMsg.getTopic() == 3) {
                message = context.getString(R.string.watchScene6Topic3);
            } else if (mWatchMsg.getTopic() == 4) {
                message = context.getString(R.string.watchScene6Topic4);
            }
        } else if (scene == 7) {
            if (mWatchMsg.getTopic() == 1) {
                message = context.getString(R.string.watchScene7Topic1);
            } else if (mWatchMsg.getTopic() == 2) {
                // The template's one argument is filled with an empty string.
                message = context.getString(R.string.watchScene7Topic2, "");
            }
        } else if (mWatchMsg.getScene() == 8) {
            if (mWatchMsg.getTopic() == 1) {
                message = context.getString(R.string.watchScene8Topic1);
            } else if (mWatchMsg.getTopic() == 2) {
                // The version stays "" when jsonStr is empty or unparseable, or when it has no
                // version. The template is then still formatted, just without a number.
                String version = "";
                VersionEvent event = fromJson(jsonStr, VersionEvent.class);
                if (event != null && !TextUtils.isEmpty(event.getVersion())) {
                    version = event.getVersion();
                }
                message = context.getString(R.string.watchScene8Topic2, version);
            }
        }

        return message;
    }

    public static String buildFamilyMessage(Context context, FamilyEvent message) {
        String result = context.getString(R.string.eventDefaultMessage, message.getType(),
                message.getScene(), message.getTopic());

        // Topics 1 and 2 take the relationship name, phone and name, topic 3 leaves out the phone,
        // and topic 4 uses only the IMEI. The relationship name comes from getRelationshipName. It
        // uses the parsed relationIndex and falls back to the event's own relationship text when
        // the index is not listed in the resource arrays.
        if (message.getTopic() == 1) {
            result = context.getString(R.string.familyTopic1, getRelationshipName(context,
                    AppUtils.parseIntSafe(message.getRelationIndex()), message.getRelationship()),
                    message.getPhone(), message.getName());
        } else if (message.getTopic() == 2) {
            result = context.getString(R.string.familyTopic2,getRelationshipName(context,
                    AppUtils.parseIntSafe(message.getRelationIndex()), message.getRelationship()),
                    message.getPhone(), message.getName());
        } else if (message.getTopic() == 3) {
            result = context.getString(R.string.familyTopic3, getRelationshipName(context,
                    AppUtils.parseIntSafe(message.getRelationIndex()), message.getRelationship()),
                    message.getName());
        } else if (message.getTopic() == 4) {
            result = context.getString(R.string.familyTopic4, message.getImei());
        }
        return result;
    }

    public static String buildAddressBookMessage(Context context, AddressBookEvent message) {
        String result = context.getString(R.string.eventDefaultMessage, message.getType(),
                message.getScene(), message.getTopic());
        if (message.getTopic() == 1) {
            result = context.getString(R.string.addressBookTopic1, message.getName(), message.getPhone());
        } else if (message.getTopic() == 2) {
            result = context.getString(R.string.addressBookTopic2, message.getName(), message.getPhone());
        } else if (message.getTopic() == 3) {
            // An empty phone selects the template without a number, instead of formatting a blank
            // into it.
            if (TextUtils.isEmpty(message.getPhone())) {
                result = context.getString(R.string.addressBookTopic3NoPhone, message.getName());
            } else {
                result = context.getString(R.string.addressBookTopic3, message.getName(), message.getPhone());
            }
        }
        return result;
    }

    public static String buildSecurityGuardMessage(Context context, SecurityGuardEvent message) {
        String result = context.getString(R.string.eventDefaultMessage, message.getType(),
                message.getScene(), message.getTopic());
        // Five scenes with two to four topics each. Most overrides insert the event's time through
        // formatDateOnly. Scene 1 topics 2 and 3 and scene 2 topics 2 and 4 use fixed text. Any
        // other pair keeps the default.
        int scene = message.getScene();
        if (scene == 1) {
            if (message.getTopic() == 1) {
                result = context.getString(R.string.guardScene1Topic1,
                        AppUtils.formatDateOnly(message.getTime()));
            } else if (message.getTopic() == 2) {
                result = context.getString(R.string.guardScene1Topic2);
            } else if (message.getTopic() == 3) {
                result = context.getString(R.string.guardScene1Topic3);
            } else if (message.getTopic() == 4) {
                result = context.getString(R.string.guardScene1Topic4,
                        AppUtils.formatDateOnly(message.getTime()));
            }
        } else if (message.getScene() == 2) {
            if (message.getTopic() == 1) {
                result = context.getString(R.string.guardScene2Topic1,
                        AppUtils.formatDateOnly(message.getTime()));
            } else if (message.getTopic() == 2) {
                result = context.getString(R.string.guardScene2Topic2);
            } else if (message.getTopic() == 3) {
                result = context.getString(R.string.guardScene2Topic3,
                        AppUtils.formatDateOnly(message.getTime()));
            } else if (message.getTopic() == 4) {
                result = context.getString(R.string.guardScene2Topic4);
            }
        } else if (message.getScene() == 3) {
            if (message.getTopic() == 1) {
                result = context.getString(R.string.guardScene3Topic1,
                        AppUtils.formatDateOnly(message.getTime()));
            } else if (message.getTopic() == 2) {
                result = context.getString(R.string.guardScene3Topic2,
                        AppUtils.formatDateOnly(message.getTime()));
            }
        } else if (message.getScene() == 4) {
            if (message.getTopic() == 1) {
                result = context.getString(R.string.guardScene4Topic1,
                        AppUtils.formatDateOnly(message.getTime()));
            } else if(message.getTopic() == 2) {
                result = context.getString(R.string.guardScene4Topic2,
                        AppUtils.formatDateOnly(message.getTime()));
            }
        } else if (message.getScene() == 5) {
            if (message.getTopic() == 1) {
                result = context.getString(R.string.guardScene5Topic1,
                        AppUtils.formatDateOnly(message.getTime()));
            } else if (message.getTopic() == 2) {
                result = context.getString(R.string.guardScene5Topic2,
                        AppUtils.formatDateOnly(message.getTime()));
            }
        }
        return result;
    }

    public static String buildSmsMessage(Context context, SmsEvent message) {
        String result = context.getString(R.string.eventDefaultMessage, message.getType(),
                message.getScene(), message.getTopic());
        // Only scene 9 with topic 1 is overridden, and both values must match.
        if (message.getScene() == 9 && message.getTopic() == 1) {
            result = context.getString(R.string.smsScene9Topic1, message.getPhone());
        }

        return result;
    }

    /**
     * Days 1–7 map to dayLabel1–dayLabel7. Any other number, including 0, returns "".
     */
    public static String getWeekLabel(Context context, int week) {
        String label = "";
        if (week == 1) {
            label = context.getString(R.string.dayLabel1);
        } else if (week == 2) {
            label = context.getString(R.string.dayLabel2);
        } else if (week == 3) {
            label = context.getString(R.string.dayLabel3);
        } else if (week == 4) {
            label = context.getString(R.string.dayLabel4);
        } else if (week == 5) {
            label = context.getString(R.string.dayLabel5);
        } else if (week == 6) {
            label = context.getString(R.string.dayLabel6);
        } else if (week == 7) {
            label = context.getString(R.string.dayLabel7);
        }

        return label;
    }

    public static boolean isEndAfterStart(String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            // This is a plain string comparison. It orders times correctly only when both use the
            // same zero-padded format. "08:30" and "17:00" give true, but "9:00" and "10:00" give
            // false because '1' sorts before '9'. Equal values, or an empty argument, give false.
            int result = end.compareTo(start);
            return result > 0;
        } else {
            return false;
        }
    }

    public static boolean hasTimeIntersection(String s1, String e1, String s2, String e2) {
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(e1)
                && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(e2)) {

            boolean noIntersection;
            // The ranges are disjoint only when one ends strictly before the other begins. Shared
            // endpoints therefore count as overlapping: "08:00"–"12:00" against "12:00"–"18:00"
            // returns true. The same lexicographic ordering rule as isEndAfterStart applies.
            noIntersection = e1.compareTo(s2) < 0 || s1.compareTo(e2) > 0;
            Logs.debug("hasTimeIntersection, amBeginTime=" + s1
                    + ",amEndTime=" + e1 + ",pmBeginTime=" + s2 + ",pmEndTime=" + e2
                    + ",result=" + noIntersection);
            return !noIntersection;
        } else {
            // If any of the four bounds is empty, the method reports an intersection.
            return true;
        }
    }

    public static boolean isPositioning(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        // This is a substring test, so the word may appear anywhere in a longer permission string.
        return message.contains("positioning");
    }

    public static boolean isManagement(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        // Also a substring test. hasManagementPermission and hasOperatePermission both come here.
        return message.contains("management");
    }

    public static void saveWeekStart(Context context, int startWeek) {
        Calendar calendar = Calendar.getInstance();
        // The stored start is derived from DateUtils.currentWeekStart and moved back by whole
        // weeks, so the current week becomes number startWeek. startWeek 3 moves back 14 days, and
        // any value of 1 or less keeps the current week's start.
        Date beginTime = DateUtils.currentWeekStart();
        calendar.setTime(beginTime);
        if (startWeek > 1) calendar.add(Calendar.DATE, (startWeek - 1) * -7);

        // Calendar.MONTH is zero-based, hence the +1. Month and day are used only in the log line.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Logs.debug("PreferencesCurrentWeek preferences date:" + month + "-" + day);
        // The start is saved as epoch millis in decimal text, which getCurrentWeekNumber parses
        // back with Long.valueOf.
        PrefsUtil.putString(context.getString(R.string.weekBeginPrefKey), calendar.getTimeInMillis() + "");
    }

    public static int getCurrentWeekNumber(Context context) {
        int currentWeekNum = 1;
        String startMillis = PrefsUtil.getString(context.getString(R.string.weekBeginPrefKey), "");

        Calendar now = Calendar.getInstance();
        long currentMillis = now.getTimeInMillis();
        if (!TextUtils.isEmpty(startMillis)) {
            // The preference is expected to hold the digits written by saveWeekStart. Long.valueOf
            // throws on any other text.
            long intBeginMillis = Long.valueOf(startMillis).longValue();
            // A start in the future is reset to this week's start, and the method returns 1 for
            // this call.
            if (intBeginMillis > currentMillis) {
                Logs.debug("intBeginMillis > currentMillis");
                saveWeekStart(context, 1);
            } else {
                // Week number = 1 + DateUtils.weeksBetween(start, now). For example, a start two
                // whole weeks back gives 3 if weeksBetween counts completed weeks.
                currentWeekNum += DateUtils.weeksBetween(intBeginMillis, currentMillis);
            }

        } else {
            saveWeekStart(context, 1);
        }
        return currentWeekNum;
    }

    public static String getRelationshipName(Context context, int relation, String relationshipCn) {
        String name = relationshipCn;
        // Only indexes below 9 are looked up. relationshipNames and relationshipIndexes are read
        // as parallel arrays: the position where the index is found picks the name. If the index
        // is 9 or more, or is not found, the caller's relationshipCn text is returned. If an index
        // appears twice, the later position wins.
        if (relation < 9) {
            String[] relationshipArray = context.getResources().getStringArray(R.array.relationshipNames);
            int[] relationshipIndexArray = context.getResources().getIntArray(R.array.relationshipIndexes);

            for (int i = 0; i < relationshipIndexArray.length; i++) {
                if (relation == relationshipIndexArray[i]) {
                    name = relationshipArray[i];
                }
            }
        }

        return name;
    }

    public static int getRelationshipResId(Context context, int relationIndex) {
        int level = R.drawable.defaulticon;
        int[] levels = {R.drawable.relationavatar1, R.drawable.relationavatar2, R.drawable.relationavatar3,
                R.drawable.relationavatar4, R.drawable.relationavatar5, R.drawable.relationavatar6,
                R.drawable.relationavatar7, R.drawable.relationavatar8, R.drawable.relationavatar9, R.drawable.defaulticon};
        // Only indexes 1–10 are looked up. The position of relationIndex in relationshipIndexes
        // selects an entry of levels, whose tenth and last entry is the default icon.
        // relationshipIndexes therefore needs no more than ten entries. Unlisted or out-of-range
        // indexes keep the default icon.
        if (relationIndex <= 10 && relationIndex > 0) {
            int[] relationshipIndexArray = context.getResources().getIntArray(R.array.relationshipIndexes);
            for (int i = 0; i < relationshipIndexArray.length; i++) {
                if (relationIndex == relationshipIndexArray[i]) {
                    level = levels[i];
                }
            }
        }

        return level;
    }

    /**
     * allDays is a flag string where position i being '1' selects weekDayNames[i], and positions 5
     * and 6 count as weekend days. "1111100" gives the workdays label and "0000011" gives the
     * weekend label. "1010000" gives the first and third names joined with commas, ending in a
     * trailing comma.
     */
    public static String formatWeekDays(Context context, String allDays) {
        String daysString = "";

        StringBuffer buffer = new StringBuffer();
        boolean enableWeekends = false;
        String[] arrayWeekDays = context.getResources().getStringArray(R.array.weekDayNames);
        try {
            for (int i = 0; i < allDays.length(); i++) {
                if (allDays.charAt(i) == '1') {
                    buffer.append(arrayWeekDays[i]);
                    buffer.append(",");
                    if (i == 5 || i == 6) {
                        enableWeekends = true;
                    }
                }
            }

            // split drops trailing empty strings, so the length equals the number of selected days
            // when at least one is set. With none selected, the length is 1.
            String[] workingDaysArray = buffer.toString().split(",");
            // The weekend label needs exactly positions 5 and 6 set, which indexOf and lastIndexOf
            // confirm.
            if (workingDaysArray.length == 5 && !enableWeekends) {
                daysString = context.getResources().getString(R.string.workdaysLabel);
            } else if (workingDaysArray.length == 2 && enableWeekends
                    && allDays.indexOf('1') == 5 && allDays.lastIndexOf('1') == 6) {
                daysString = context.getResources().getString(R.string.weekendLabel);
            } else {
                daysString = buffer.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return daysString;
    }

    public static int getSwitchStateRes(String open) {
        int level = R.drawable.defaulticon;
        // Empty input gets the default icon. "0" means off, and any other non-empty value means
        // on.
        if (TextUtils.isEmpty(open)) {
            return level;
        }

        if (open.equals("0")) {
            level = R.drawable.switchofficon;
        } else {
            level = R.drawable.switchonicon;

        }
        return level;
    }

    public static RequestBody toTextRequestBody(String bodyStr) {
        // Null input is passed through as null. Anything else becomes an OkHttp body with media
        // type text/plain.
        if (bodyStr == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("text/plain"), bodyStr);
    }

    public static Drawable getStatusDrawable(Context context, int status) {
        Drawable drawable = null;
        // Only status 1 selects the registered icon. Every other value, including 0 and negatives,
        // gets the unregistered one.
        if (1 == status) {
            drawable = context.getDrawable(R.drawable.statusregisteredicon);
        } else {
            drawable = context.getDrawable(R.drawable.statusunregisteredicon);
        }

        return drawable;
    }

    public static void logout() {

        // Local user and device rows are deleted before the MQTT disconnect and before any
        // navigation.
        MyDataBase.getInstance(AppUtils.getAppContext()).getUserInfoDao().deleteAll();

        MyDataBase.getInstance(AppUtils.getAppContext()).getDeviceInfoDao().deleteAll();

        MqttManager.getInstance().disconnect2();

        Intent intent = new Intent();
        // The login screen is addressed by a class-name string built from the package name, so the
        // class must live at exactly that path.
        intent.setClassName(MyApplication.getAppContext().getPackageName()
                , (MyApplication.getAppContext().getPackageName() + ".login.LoginActivity"));
        // NEW_TASK with CLEAR_TASK starts login in a fresh task, which replaces the existing back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The top activity is taken and popped from ActivityStack before finishAll. That same
        // activity then launches the login intent and is finished last, so the stack must hold at
        // least one activity when this runs.
        Activity currentActivity = ActivityStack.top();
        ActivityStack.pop(currentActivity);
        ActivityStack.finishAll();

        currentActivity.startActivity(intent);
        currentActivity.finish();
    }

    /**
     * Maps 1 to 2 and any other value to 1.
     */
    public static int toggleBinary(int bit) {
        return bit == 1 ? 2 : 1;
    }

    public static int[] splitTimePair(String timeString) {
        int hours = 0;
        int minutes = 0;
        if (!TextUtils.isEmpty(timeString)) {
            // Splits at the first colon. "07:45" gives {7, 45}. An empty string or one with no
            // colon gives {0, 0}.
            int index = timeString.indexOf(':');
            if (index != -1) {
                hours = AppUtils.parseIntSafe(timeString.substring(0, index));
                // A result of -1 from parseIntSafe is treated as 0. Other values are not
                // range-checked, so "25:99" yields {25, 99}.
                hours = (hours == -1) ? 0 : hours;
                minutes = AppUtils.parseIntSafe(timeString.substring(index + 1));
                minutes = (minutes == -1) ? 0 : minutes;
            }
        }

        return new int[]{hours, minutes};
    }

    /**
     * Alias of toTextRequestBody, and it shares its null handling.
     */
    public static RequestBody toRequestBody(String bodyStr) {
        return toTextRequestBody(bodyStr);
    }

    /**
     * Alias of generateUuid: 32 hex characters with no hyphens.
     */
    public static String createUniqueId() {
        return generateUuid();
    }

    /**
     * Alias of isPositioning.
     */
    public static boolean hasPositioningPermission(String permissions) {
        return isPositioning(permissions);
    }

    /**
     * Alias of isManagement.
     */
    public static boolean hasManagementPermission(String permissions) {
        return isManagement(permissions);
    }

    /**
     * Same check as hasManagementPermission: looks for "management" in the text.
     */
    public static boolean hasOperatePermission(String permissions) {
        return isManagement(permissions);
    }

    /**
     * Alias of getRelationshipName.
     */
    public static String getRelationName(Context context, int relation, String relationshipCn) {
        return getRelationshipName(context, relation, relationshipCn);
    }

    /**
     * Alias of getRelationshipResId.
     */
    public static int getRelationImage(Context context, int relationIndex) {
        return getRelationshipResId(context, relationIndex);
    }

    /**
     * Another alias of getRelationshipResId, with the same 1–10 range.
     */
    public static int getRelationshipAvatar(Context context, int relationIndex) {
        return getRelationshipResId(context, relationIndex);
    }

    /**
     * The default avatar of a child: "1" is a boy, anything else a girl.
     */
    public static int getAvatarBySex(String sex) {
        return "1".equals(sex) ? R.drawable.avatar_boy : R.drawable.avatar_girl;
    }
}
