/*
 * A single shared instance records microphone audio as AMR narrowband into a millisecond-named
 * file under the cache folder "voice". startRecording frees any earlier recorder, then prepares
 * and starts a new one and notes the start time. finishRecording measures elapsed seconds, stops,
 * and either reports the path and length or deletes the file and reports an error; cancelRecording
 * stops and deletes without any callback. One listener receives ready, error and finished events,
 * and the recording methods are synchronized on the instance so they do not interleave.
 */
package unnamed;

import android.media.MediaRecorder;
import android.os.SystemClock;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message at a time into the cache folder "voice". A finished recording is
 * reported with its file path and length in seconds; a cancelled one is deleted.
 */
public class VoiceRecorder {
    public interface RecordCallback {
        void onRecordReady();

        void onRecordError(int resId);

        void onRecordFinished(String name, float duration);
    }

    private static final VoiceRecorder INSTANCE = new VoiceRecorder();

    private MediaRecorder recorder;
    private File outputFile;
    private long startTime;
    private RecordCallback callback;

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public void setRecordCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public synchronized void startRecording() {
        // Frees any recorder still running, so only one MediaRecorder is held at a time.
        release();
        File dir = new File(MyApplication.getAppContext().getCacheDir(), "voice");
        dir.mkdirs();
        outputFile = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getPath());
            recorder.prepare();
            recorder.start();
            // Elapsed realtime, not the wall clock, so a clock change during recording cannot
            // distort the measured length.
            startTime = SystemClock.elapsedRealtime();
            if (callback != null) {
                callback.onRecordReady();
            }
        } catch (IOException | RuntimeException e) {
            // Any failure during setup or start frees the recorder and forgets the file, and the
            // listener gets the record_cancel_hint string.
            release();
            outputFile = null;
            if (callback != null) {
                callback.onRecordError(R.string.record_cancel_hint);
            }
        }
    }

    /**
     * Stops and reports the recording.
     */
    public synchronized void finishRecording() {
        // Nothing is recording, because it never started, already finished, failed or was
        // cancelled, so no callback fires.
        if (recorder == null) {
            return;
        }
        // Measured before stopping; for example, 3450 ms since start gives 3.45 seconds.
        float duration = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        // False means stop threw, which MediaRecorder does when no audio data was written; that
        // case deletes the file and reports an error instead of a finished recording.
        boolean stopped = release();
        File file = outputFile;
        outputFile = null;
        if (!stopped) {
            if (file != null) {
                file.delete();
            }
            if (callback != null) {
                callback.onRecordError(R.string.record_cancel_hint);
            }
            return;
        }
        if (callback != null && file != null) {
            callback.onRecordFinished(file.getPath(), duration);
        }
    }

    public void stopRecording() {
        finishRecording();
    }

    /**
     * Stops and throws the recording away.
     */
    public synchronized void cancelRecording() {
        // The result of stop is ignored because the file is deleted either way.
        release();
        if (outputFile != null) {
            outputFile.delete();
            outputFile = null;
        }
    }

    /** Returns false when stop fails, i.e. the recorder was stopped before any data was written. */
    private boolean release() {
        boolean stopped = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data was written
                stopped = false;
            }
            // Runs whether or not stop threw, so the native recorder is freed on every path.
            recorder.release();
            recorder = null;
        }
        return stopped;
    }
}
