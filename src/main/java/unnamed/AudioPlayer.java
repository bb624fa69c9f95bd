/*
 * Plays one voice clip at a time through a shared MediaPlayer and animates the ImageView tied to
 * that clip while it plays. play() stops whatever is running, starts the animation, then either
 * plays a local path synchronously or, for a path starting with "http", downloads it through
 * AudioDownloader and plays the local copy. If the local copy fails it tries the URL directly, and
 * if the download fails it streams the URL. Calling play() again with the same path while not
 * stopped stops playback instead. stop() releases the player, sets it to null and restores the
 * static icon.
 */
package unnamed;

import cn.dradaria.care.R;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.dradaria.common.utils.Logs;

import java.io.IOException;

/**
 * 音频播放工具单例
 * <p>
 * 播放时的语音动画也由此类切换。
 */
public class AudioPlayer {

    /**
     * Created lazily by getInstance(); every caller shares this one player state.
     */
    private static AudioPlayer instance;
    /**
     * Set by stop() and cleared by showAnimation(). play() treats a repeat of currentPath as a
     * stop request only while this is false, so a clip that already finished or was stopped starts
     * again.
     */
    private boolean stopped;
    private MediaPlayer player;
    private String currentPath;
    private AnimationDrawable animation;
    private ImageView imageView;
    /**
     * Which side the current clip belongs to; it chooses both the animated drawable and the static
     * icon that stopAnimation() restores.
     */
    private boolean self;
    /**
     * Read through getCompleted(): set true once playback starts and after a natural end; set
     * false when stop() releases a player, and on resets and errors.
     */
    private boolean completed = false;


    /**
     * On a natural end, stop() releases the player and resets the icon; completed is set true only
     * afterwards, because stop() would otherwise clear it.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stop();
            Logs.debug("onCompletionListener");
            completed = true;
        }
    };

    /**
     * Used only by the streaming fallback, where prepareAsync() returns before the source is
     * ready, so playback has to start here.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            player.start();
            Logs.debug("onPrepared");
            completed = true;
        }
    };

    /**
     * Stops the previous animation and restores the previous view's icon before taking over the
     * new view, so two bubbles never animate at once. The cast requires speaks and speakr to be
     * animation drawables.
     */
    private void showAnimation(boolean self, ImageView iv) {
        stopped = false;
        stopAnimation();
        imageView = iv;
        this.self = self;
        if (self) {
            iv.setImageResource(R.drawable.speaks);
            animation = (AnimationDrawable) imageView.getDrawable();
        } else {
            iv.setImageResource(R.drawable.speakr);
            animation = (AnimationDrawable) imageView.getDrawable();
        }
        animation.start();
    }

    private void stopAnimation() {
        if (null != animation && animation.isRunning()) {
            animation.stop();
        }
        if (null != imageView) {
            if (self) {
                imageView.setImageResource(R.drawable.voice_to_icon);
            } else {
                imageView.setImageResource(R.drawable.voice_from_icon);
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists.
     */
    public static AudioPlayer getInstance() {
        if (null == instance) {
            synchronized (AudioPlayer.class) {
                if (null == instance) {
                    instance = new AudioPlayer();
                }
            }
        }

        return instance;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void play(final Context context, final String path, boolean isSelf, ImageView iv) {
        Logs.debug("playSound()," + "path=" + path + ",currentPath=" + currentPath + ",isSelf=" + isSelf);
        //判断是否需要停止播放
        if (!stopped && !TextUtils.isEmpty(currentPath) && currentPath.equals(path)) {
            stop();
            completed = false;
            return;
        }
        // Releases any running clip and restores its icon before the new clip's animation starts.
        stop();
        showAnimation(isSelf, iv);
        currentPath = path;

        if (null == player) {
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    player.reset();
                    completed = false;
                    return false;
                }
            });
        } else {
            try {
                player.isPlaying();
                player.reset();
                completed = false;
            } catch (IllegalStateException e) {
                player = null;
                player = new MediaPlayer();

                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        player.reset();
                        completed = false;
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                player.reset();
                completed = false;
            }

        }
        player.setOnCompletionListener(completionListener);

        // Any path not starting with "http" is treated as a local file and prepared synchronously
        // on the calling thread; an IOException stops playback and resets the icon.
        if (!path.startsWith("http")) {
            try {
                player.setDataSource(path);
                player.prepare();
                player.start();
                completed = true;
            } catch (IOException e) {
                e.printStackTrace();
                stop();
            }
        } else {
            // Captured so the callbacks can tell whether this request is still the current one
            // when the download finishes.
            final MediaPlayer target = player;
            AudioDownloader.getInstance().download(context, path, new AudioDownloader.DownloadCallback() {
                @Override
                public void onSuccess(String localPath) {
                    // stop() may have released the player, or another play replaced it, while the download ran.
                    if (player == null || player != target) {
                        return;
                    }
                    try {
                        player.setDataSource(localPath);
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        player.prepare();
                        player.start();
                        completed = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the downloaded file cannot be played, the same player is reset and
                        // the original URL is tried as a direct source, still prepared
                        // synchronously.
                        try {
                            player.reset();
                            player.setDataSource(path);
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            player.prepare();
                            player.start();
                            completed = true;
                        } catch (Exception retryError) {
                            retryError.printStackTrace();
                            stop();
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // stop() ran during the download, so there is nothing to play.
                    if (player == null) {
                        completed = false;
                        return;
                    }
                    // Another play may have replaced the player while the download ran.
                    if (player != target) {
                        return;
                    }
                    // The download failed: the URL is streamed directly with asynchronous
                    // preparation, and preparedListener starts playback once it is ready.
                    try {
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        player.setDataSource(path);
                        player.setOnPreparedListener(preparedListener);
                        player.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Can be called when nothing is playing: it still marks the player stopped and restores the
     * icon of the last bound view.
     */
    public void stop() {
        stopped = true;
        if (null != player) {
            player.reset();
            player.release();
            player = null;
            completed = false;
        }
        stopAnimation();

    }
}
