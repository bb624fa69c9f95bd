/*
 * Single shared player that loops an alarm until stopped; start and stop are synchronized so at
 * most one player exists at a time.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;

/**
 * The looping alarm sound played while the watch is out of Bluetooth reach.
 */
public class BleLostAlarm {
    private static final BleLostAlarm INSTANCE = new BleLostAlarm();

    private MediaPlayer player;
    private boolean alarming;

    public static BleLostAlarm getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAlarming() {
        return alarming;
    }

    public synchronized void startAlarm() {
        if (alarming) {
            return;
        }
        alarming = true;
        // The ringtone chosen for the bound tag (BleSettingsActivity), else the alarm sound.
        Context context = MyApplication.getAppContext();
        // Looks up the saved mac, then the ringtone URI stored under that mac plus _URI; an empty
        // value selects the bundled sound.
        String uri = (String) PrefsHelper.getPreference(context, PrefsHelper.getPreference(context, "mac", "") + "_URI", "");
        player = uri.isEmpty() ? MediaPlayer.create(context, R.raw.alarm_sound) : MediaPlayer.create(context, Uri.parse(uri));
        // MediaPlayer.create returns null when the sound cannot be opened; then nothing plays, but
        // alarming stays true until stopAlarm.
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    public synchronized void stopAlarm() {
        alarming = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
