/*
 * Describes whether work runs in the foreground, with an icon resource id and a title, or in the
 * background. Each mode converts to a single string and back: parcel joins the parts with a
 * control character, and the static unparcel splits on that character. Any unreadable string, or
 * one not tagged F, falls back to a background mode.
 */
package cn.dradaria.upgrade.api;

import cn.dradaria.upgrade.util.NuLog;

public abstract class RunMode {
    private static final String TAG = "RunMode";

    private static final String MODE_F = "F";
    private static final String MODE_B = "B";

    /**
     * A title must not contain this separator, or unparcel splits the title and keeps only its
     * first piece.
     */
    private static final String SPLIT_CHAR = String.valueOf((char) 2);

    public static RunMode unparcel(String s) {
         String[] ss;
         try {
             ss = s.split(SPLIT_CHAR);
             if (MODE_F.equals(ss[0])) {
                 // Example: "F", separator, "17", separator, "Sync" gives icon 17 and title Sync.
                 // A missing third piece or a non-numeric icon throws, and the catch below returns
                 // a background mode.
                 return new ForegroundRunMode(Integer.parseInt(ss[1]), ss[2]);
             }
             else {
                 return new BackgroundRunMode();
             }
         } catch (Exception e) {
             NuLog.w(TAG, "unparcel error:" + s);
             return new BackgroundRunMode();
         }
    }

    public static class ForegroundRunMode extends RunMode {
        private int resIcon;
        private String title;

        public ForegroundRunMode(int resIcon, String text) {
            super();
            this.resIcon = resIcon;
            this.title = text;
        }

        public int getNotificationIcon() {
            return resIcon;
        }

        public String getNotificationTitle() {
            return title;
        }

        @Override
        public String parcel() {
            return MODE_F + SPLIT_CHAR + resIcon + SPLIT_CHAR + title;
        }
    }

    public static class BackgroundRunMode extends RunMode {

        public BackgroundRunMode() {
            super();
        }

        public static BackgroundRunMode unparcel(String s) {
            return new BackgroundRunMode();
        }

        @Override
        public String parcel() {
            return MODE_B + SPLIT_CHAR;
        }
    }

    public abstract String parcel();
}
