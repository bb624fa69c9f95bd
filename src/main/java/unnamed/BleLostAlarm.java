package unnamed;

import android.media.MediaPlayer;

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
        player = MediaPlayer.create(MyApplication.getAppContext(), RawRes.alarm_sound);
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
