/*
 * Press-and-hold voice recorder button. When checkRecordPermission returns true on touch-down,
 * startRecord begins an AMR recording with MediaRecorder into a file under savePath and shows a
 * dialog. A background thread polls every 200 ms and posts messages to a handler on the thread
 * that built the view. The handler updates the volume icon and the elapsed-time label, and ends
 * the recording once the limit is reached. Lifting the finger finishes the recording, unless the
 * finger slid up past the threshold, which cancels it and deletes the file. The listener is told
 * about the start, the saved path, or a recording shorter than one second, and dismissing the
 * dialog also stops the recorder.
 */
package cn.dradaria.care.customview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import cn.dradaria.care.R;
import cn.dradaria.care.utils.PermissionUtils;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionGroups;

import java.io.File;
import java.io.IOException;

public class RecordButton extends AppCompatImageButton {
    private Dialog dialog;
    private ImageView volumeImage;
    private TextView timeText;
    private TextView hintText;
    private OnFinishedRecordListener listener;
    /**
     * Created with the default constructor, so it is bound to the looper of the thread that builds
     * the view; the amplitude thread reaches the UI only through it.
     */
    private Handler handler;

    /**
     * Default output folder in the app's external cache; setSavePath can replace it before a
     * recording starts.
     */
    private String savePath = getContext().getExternalCacheDir() + "/record/";

    private AmplitudeThread amplitudeThread;

    /**
     * Y of the touch-down point in view coordinates; moves and the lift are measured against it.
     */
    int startY = 0;

    private long startTime;
    private long duration;

    /**
     * Limit in milliseconds, 16 000 by default, applied both by MediaRecorder.setMaxDuration and
     * by the amplitude thread's own check.
     */
    private int maxDuration = 1000 * 16;

    /**
     * Negative vertical offset; ending the gesture further up than this cancels. initDialog
     * overwrites this value.
     */
    private int slideThreshold = -200;
    /**
     * True from a successful start() until stopRecord stops the recorder without an exception.
     */
    private boolean recording = false;

    private MediaRecorder recorder;

    /**
     * Any dismissal of the dialog stops the recorder; after cancel or finish this second
     * stopRecord call finds nothing left and only logs.
     */
    private final DialogInterface.OnDismissListener dismissListener = new DialogInterface
            .OnDismissListener() {
        @Override
        public void onDismiss(final DialogInterface dialogInterface) {
            stopRecord();
        }
    };

    private String filePath = null;

    /**
     * Stops first so the recorder has closed the file before it is deleted; a null filePath means
     * no recording was ever started.
     */
    private void cancelRecord() {
        stopRecord();
        dialog.dismiss();
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        Logs.debugWithTag("RecordButton", "audio record cancel");
    }

    private void finishRecord() {
        stopRecord();
        dialog.dismiss();
        // recording is still true here only when stop() threw inside stopRecord, and then nothing
        // is reported to the listener.
        if (recording) {
            return;
        }
        duration = System.currentTimeMillis() - startTime;
        // Recordings under one second, e.g. 700 ms, are dropped and their file deleted, but
        // duration keeps that value.
        if (duration < 1000) {
            if (listener != null) {
                listener.onRecordTooShort();
            }
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            return;
        }
        if (listener != null) {
            Logs.debugWithTag("RecordButton","audio record success");
            listener.onRecordFinished(filePath);
        }
    }

    /**
     * Message codes: 100 carries a decibel level, 101 refreshes the timer, 102 ends the recording
     * at the limit.
     */
    private class RecordHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            int level;
            switch (msg.what) {
                case 100:
                    level = (int) msg.obj;
                    setLevel(level);
                    break;
                case 101:
                    // Whole seconds since start, shown as mm:ss: 75 gives 01:15 and 605 gives
                    // 10:05; from 60 minutes on the label is left unchanged.
                    int elapsed = (int) (System.currentTimeMillis() - startTime) / 1000;
                    int second = elapsed % 60;
                    int mimute = elapsed / 60;
                    if (mimute < 10) {
                        if (second < 10) {
                            timeText.setText("0" + mimute + ":0" + second);
                        } else {
                            timeText.setText("0" + mimute + ":" + second);
                        }
                    } else if (mimute >= 10 && mimute < 60) {
                        if (second < 10) {
                            timeText.setText(mimute + ":0" + second);
                        } else {
                            timeText.setText(mimute + ":" + second);
                        }
                    }
                    break;
                case 102:
                    finishRecord();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Polls the recorder while running; requestStop only clears the flag, so the loop ends at its
     * next check after the current sleep.
     */
    private class AmplitudeThread extends Thread {
        private volatile boolean running;

        {
            running = true;
        }

        public void requestStop() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Reads the shared field once, so a concurrent stopRecord cannot null it between
                // the check and the calls below.
                MediaRecorder current = recorder;
                if (current == null || !running) {
                    break;
                }
                // Posts 102 on every tick past the limit until the loop stops.
                if (System.currentTimeMillis() - startTime >= maxDuration) {
                    handler.sendEmptyMessage(102);
                }
                handler.sendEmptyMessage(101);
                int maxAmplitude;
                try {
                    // IllegalStateException means the recorder was stopped or released meanwhile,
                    // so polling ends.
                    maxAmplitude = current.getMaxAmplitude();
                } catch (IllegalStateException e) {
                    break;
                }
                // Zero is skipped because log(0) is undefined; otherwise the value becomes
                // 20·log10 of the amplitude, e.g. 1000 gives 60 and 32767 about 90.
                if (maxAmplitude != 0) {
                    double db = 20 * Math.log(maxAmplitude) / Math.log(10);
                    Message message = new Message();
                    message.obj = (int) db;
                    message.what = 100;
                    handler.sendMessage(message);
                }
            }
        }
    }

    private void initDialog() {
        // Runs from the constructor before any measure pass, when the measured height is 0, so the
        // threshold becomes -100 pixels.
        slideThreshold = -getMeasuredHeight() - 100;
        dialog = new Dialog(getContext(), R.style.RecordDialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_record_dialog, null);
        volumeImage = view.findViewById(R.id.id_recorder_dialog_icon);
        timeText = view.findViewById(R.id.id_recorder_dialog_time);
        hintText = view.findViewById(R.id.id_recorder_dialog_label);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(dismissListener);

    }

    private void init(final Context context) {
        // Kept for checkRecordPermission, which casts it to Activity, so the view must be created
        // with an Activity context.
        this.context = context;
        handler = new RecordHandler();
        initDialog();
    }

    public RecordButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private Context context;

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every touch-down starts a new recording when permission is reported granted; startRecord
        // stops a running one first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = (int) event.getY();
            if (checkRecordPermission()) {
                Logs.debugWithTag("RecordButton", "开始录音");
                startRecord();
            }
        }
        // Moves and the lift are handled only while recording; the method returns true in all
        // cases so the view keeps receiving the gesture.
        if (recording) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int currentY = (int) event.getY();
                    if (startY < 0)
                        return true;
                    // E.g. with threshold -100, moving from y=50 to y=-60 gives -110 and switches
                    // the hint to the cancel text.
                    if (currentY - startY < slideThreshold) {
                        hintText.setText(getContext().getString(R.string.record_cancel_hint));
                    } else {
                        hintText.setText(getContext().getString(R.string.record_hold_hint));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The same test as the hint decides between discarding and keeping the
                    // recording.
                    if ((int) event.getY() - startY < slideThreshold) {
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                    break;
                // A cancelled gesture, such as a parent taking the touch, discards the recording.
                case MotionEvent.ACTION_CANCEL:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public boolean checkRecordPermission() {
        // Asks for the first storage permission and audio recording; a denial shows a dialog
        // naming the app.
        return PermissionUtils.requestPermission((Activity) context, new PermissionUtils
                .PermissionCallback() {
            @Override
            public void onPermissionResult(final boolean result) {
                if (!result) {
                    PermissionUtils.showMessageDialog((Activity) getContext(), String.format
                            (context.getString(R.string.permissionDeniedFormat), getResources()
                                    .getString(R.string.appName)), null);
                }
            }
        }, PermissionGroups.STORAGE_PERMISSIONS[0], Manifest.permission.RECORD_AUDIO);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Only 16 to 599 seconds are accepted; any other value throws.
     */
    public void setMaxIntervalTime(int seconds) {
        if (seconds > 15 && seconds < 600) {
            maxDuration = seconds * 1000;
        } else {
            throw new RuntimeException("Record time would be less than 1 minute and more than 15 " +
                    "seconds");
        }
    }

    public interface OnFinishedRecordListener {
        public void onRecordFinished(String audioPath);
        public void onRecordTooShort();
        public void onStartRecord();
    }

    private void setLevel(final int level) {
        if (volumeImage != null) {
            // Maps decibels onto the drawable's level, e.g. 60 gives 6600 and 90 gives 8400.
            int imgLevel = level * 6000 / 100 + 3000;
            volumeImage.getDrawable().setLevel(imgLevel);
        }
    }

    private void startRecord() {
        // mkdir creates only the last folder of the path.
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdir();
        }
        if (recording) {
            stopRecord();
        }

        // The setters follow the order MediaRecorder requires: source, output format, encoder,
        // then output file and limits, all before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // The file name is the current time in milliseconds, so each start writes a new file.
        filePath = savePath + "/" + System.currentTimeMillis() + ".amr";
        recorder.setOutputFile(filePath);

        recorder.setAudioChannels(1);
        recorder.setMaxDuration(maxDuration);
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", "MediaRecorder prepare()报错");
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        if (listener != null) {
            listener.onStartRecord();
        }

        // startTime and recording are set before the thread starts because its elapsed-time and
        // limit checks read startTime.
        startTime = System.currentTimeMillis();
        recording = true;

        amplitudeThread = new AmplitudeThread();
        amplitudeThread.start();

        dialog.show();
        Logs.debugWithTag("RecordButton", "audio record start");
    }

    private void stopRecord() {
        // The reference is dropped at once; the thread itself ends on its next check of the flag.
        if (amplitudeThread != null) {
            amplitudeThread.requestStop();
            amplitudeThread = null;
        }
        if (recorder != null) {
            try {
                // stop() is called only while recording; if it throws, the recorder is still
                // released but recording keeps its value, which finishRecord reads.
                if (recording) {
                    recorder.stop();
                }
                recorder.release();
                recorder = null;
                recording = false;
            } catch (RuntimeException e) {
                Log.i("Exception", Log.getStackTraceString(e));
                recorder.release();
                recorder = null;
            } catch (Exception e) {
                Log.i("Exception", Log.getStackTraceString(e));
            }
        }
        Logs.debugWithTag("RecordButton", "audio record stop");
    }

    public long getDuration() {
        // Valid only after finishRecord has measured a recording; before that duration is 0 and
        // this throws.
        if (duration <= 0) {
            throw new RuntimeException("duration is less than 0, maybe record has not complete");
        }
        return duration;
    }
}
