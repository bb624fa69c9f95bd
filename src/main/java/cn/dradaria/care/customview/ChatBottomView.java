/*
 * Bottom input bar for a chat screen that switches between a text row and a hold-to-talk voice
 * row, with an emoji grid and a second panel. Every button click goes to onClick, which mostly
 * toggles layout visibility. Typed text is capped by LengthInputFilter and sent through the
 * callback. Recording is driven by the record button's touch listener, its long-click listener and
 * the callbacks of the shared VoiceRecorder instance. These share state, cancelPending,
 * recordingReady, touchDownTime and the static longPressed flag. The host must call setCallBack,
 * and setActivity for voice mode, before the bar is used.
 */
package cn.dradaria.care.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.CharUtils;
import unnamed.ChatBottomBinding;
import unnamed.DensityUtils;
import unnamed.EmojiGridAdapter;
import unnamed.GridSpacingItemDecoration;
import unnamed.KeyboardUtils;
import unnamed.ToastUtils;
import unnamed.VoiceRecorder;

// 交流模块底部的视图，显示表情、语音、图片等
public class ChatBottomView extends RelativeLayout implements View.OnClickListener {

    // 底部布局的ViewBinding
    private ChatBottomBinding binding;
    // 是否使用多功能按钮
    private boolean useGroupedButtons;
    // 进行录制语音
    private VoiceRecorder voiceRecorder;
    // 表情界面的数据适配器
    private EmojiGridAdapter gridAdapter;

    /**
     * Static, so it is shared by every ChatBottomView instance. The long click sets it; ACTION_UP
     * and ACTION_CANCEL clear it.
     */
    public static boolean longPressed;
    private Activity activity;
    private Context context;

    /**
     * NORMAL is idle, RECORDING means the finger is down inside the range, and WANT_TO_CANCEL
     * means the finger has moved out of the range.
     */
    private enum STATE {
        NORMAL,
        RECORDING,
        WANT_TO_CANCEL
    }

    // 语音按钮记录当前状态
    private STATE state = STATE.NORMAL;
    // 松手时是否取消录音
    private boolean cancelPending = false;
    /**
     * Not null-checked on the touch, emoji, send and camera paths, so it must be set before the
     * user can reach them.
     */
    private ChatBottomViewCallback callBack;
    // 录制准备就绪
    public boolean recordingReady = false;
    // 按下按键的时间
    long touchDownTime = 0;

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 计算取消录音的距离
    private int getDistanceToCancle() {
        // 60dp converted to pixels; for example 120px at a density of 2.
        return DensityUtils.dpToPx(context, 60.0F);
    }

    // 设置当前录制状态
    private void setState(STATE state) {
        // Setting the current state again does nothing, so a stream of MOVE events does not
        // restyle the button each time.
        if (state != this.state) {
            this.state = state;
            // The record button views follow each state change.
                switch (state) {
                    case NORMAL:
                        if (useGroupedButtons) {
                            binding.groupedRecordButton.setText(getResources().getString(2131820911));
                            binding.groupedRecordButton.setBackgroundColor(ContextCompat.getColor(context, 2131099655));
                        } else {
                            binding.recordButton.setText(getResources().getString(2131820911));
                            binding.recordButton.setBackgroundResource(2131230864);
                        }
                        break;
                    case RECORDING:
                        if (useGroupedButtons) {
                            binding.groupedRecordButton.setText(getResources().getString(2131820912));
                            binding.groupedRecordButton.setBackgroundColor(ContextCompat.getColor(context, 2131099649));
                        } else {
                            binding.recordButton.setBackgroundResource(2131230863);
                            binding.recordButton.setText(getResources().getString(2131820912));
                        }
                        break;
                    case WANT_TO_CANCEL:
                        // Entering this state also reports to the callback from here, so callBack
                        // must be set.
                        callBack.onRecordWantCancel();
                        if (useGroupedButtons) {
                            // WANT_TO_CANCEL shows the same text and background as NORMAL.
                            binding.groupedRecordButton.setText(getResources().getString(2131820911));
                            binding.groupedRecordButton.setBackgroundColor(ContextCompat.getColor(context, 2131099655));
                        } else {
                            binding.recordButton.setBackgroundResource(2131230864);
                            binding.recordButton.setText(getResources().getString(2131820911));
                        }
                        break;
                    default:
                        break;
                }
        }
    }


    private void initView(Context context) {
        this.context = context;
        // The recorder comes from getInstance, and its callback is set from this view below.
        voiceRecorder = VoiceRecorder.getInstance();
        // Inflated with this view as parent and attached, so the bar's children live inside this
        // RelativeLayout.
        binding = ChatBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.textModeButton.setOnClickListener(this);
        binding.voiceModeButton.setOnClickListener(this);
        binding.sendTextButton.setOnClickListener(this);
        binding.emojiButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.cameraButton.setOnClickListener(this);
        binding.moreButtonLabel.setOnClickListener(this);
        binding.moreButtonIcon.setOnClickListener(this);

        // Emoji grid with five columns.
        binding.faceGrid.setLayoutManager(new GridLayoutManager(context, 5));
        gridAdapter = new EmojiGridAdapter(context, AppHelper.getEmojiList());
        binding.faceGrid.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((view, position) -> {
            onFaceSelected(view, position);
        });
        binding.faceGrid.addItemDecoration(new GridSpacingItemDecoration(context, 2131099723, 4));

        InputFilter[] filters = {
                new LengthInputFilter()
        };
        // Replaces any filters set in the layout XML with just the length filter.
        binding.editInput.setFilters(filters);
        binding.editInput.addTextChangedListener(new InputTextWatcher());

        binding.recordButton.setOnTouchListener(new RecordTouchListener());
        binding.recordButton.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Recording starts only after the system long-press delay; a short tap never
                // starts it, and ACTION_UP then cancels.
                voiceRecorder.startRecording();
                longPressed = true;
                Logs.debugWithTag("onLongClick", "" + longPressed);
                return false;
            }
        });

        voiceRecorder.setRecordCallback(new VoiceRecorder.RecordCallback() {
            @Override
            public void onRecordReady() {
                if (callBack != null) {
                    callBack.onRecordReady();
                }
                // Gates the return to RECORDING in ACTION_MOVE: until the recorder reports ready,
                // moving back into range does not resume.
                recordingReady = true;
            }

            @Override
            public void onRecordError(int resId) {
                // resId is a string resource passed straight to the toast.
                ToastUtils.showToastRes(resId);
            }

            @Override
            public void onRecordFinished(String name, float duration) {
                if (callBack != null) {
                    callBack.onVoiceRecorded(name, duration);
                }
                // The result is reported first; if the button is still held at that point, the
                // recorder is then told to cancel.
                if (longPressed) {
                    voiceRecorder.cancelRecording();
                }
                recordingReady = false;
            }
        });
    }

    private void onFaceSelected(View view, int position) {
        // Forwards the index in the emoji list; callBack must be set.
        callBack.onGridItemSelected(position);
    }

    // 用于判断手指是否移出了按钮的有效范围
    private boolean isOutOfRange(int x, int y) {
        Logs.debug("movePosition 手指位置：" + x + "," + y +
                "返回结果：" + (x < 0 || x > (getWidth()) || y < -getDistanceToCancle() || y > (getHeight() + getDistanceToCancle())));
        // Example with height 100px and a 120px cancel distance: y = -100 is in range, y = -130 or
        // y = 221 is out, and any x below 0 or beyond this view's width is out.
        return (x < 0 || x > (getWidth()) || y < -getDistanceToCancle() || y > (getHeight() + getDistanceToCancle()));
    }

    // 录音按钮的触摸监听
    private class RecordTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 当前手指触摸动作
            int action = event.getAction();
            // Coordinates are relative to the touched record button and are checked against this
            // whole view's size.
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    setState(STATE.RECORDING);
                    callBack.onRecordStart();
                    // Kept so that ACTION_UP can measure how long the press lasted.
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isOutOfRange(x, y)) {// 手指移出范围，标记为取消录音
                        setState(STATE.WANT_TO_CANCEL);
                        callBack.onRecordWantCancel();
                        cancelPending = true;
                    } else {
                        // Once out of range, cancelPending stays true until the finger returns and
                        // the recorder has reported ready.
                        if (recordingReady) {
                            callBack.onRecordResume();
                            setState(STATE.RECORDING);
                            cancelPending = false;
                        }
                    }
                    new ArrayList<>();

                    break;
                case MotionEvent.ACTION_UP:
                    setState(STATE.NORMAL);
                    callBack.onRecordEnd();
                    // 没有长按时，松手即取消录音
                    if (!longPressed) {
                        cancelPending = true;
                    }
                    longPressed = false;
                    if (cancelPending) {
                        voiceRecorder.cancelRecording();
                    } else {
                        voiceRecorder.finishRecording();
                    }
                    // All press flags are reset so that the next touch starts clean.
                    recordingReady = false;
                    cancelPending = false;
                    // If the press lasted under one second, onRecordEnd is sent again when one
                    // second has passed since touch down. Example: released after 300ms, the
                    // second call comes 700ms later; released after 1500ms, there is no second
                    // call.
                    long now = System.currentTimeMillis();
                    // 按下不足1秒时，在满1秒后再回调一次结束
                    if ((now - touchDownTime) < 1000) {
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onRecordEnd();
                            }
                        }, 1000 - (now - touchDownTime));
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setState(STATE.NORMAL);
                    callBack.onRecordEnd();
                    longPressed = false;
                    // A system cancel always discards the recording, whatever cancelPending says.
                    voiceRecorder.cancelRecording();
                    recordingReady = false;
                    cancelPending = false;
                    break;
            }
            // Returning false leaves the event to the button's own handling, which is what detects
            // the long press.
            return false;
        }
    }

    public void showVoiceButton() {
        // callOnClick runs the text-mode branch of onClick first, then the mode and emoji buttons
        // are made visible.
        binding.textModeButton.callOnClick();
        binding.textModeButton.setVisibility(View.VISIBLE);
        binding.voiceModeButton.setVisibility(View.VISIBLE);
        binding.emojiButton.setVisibility(View.VISIBLE);
    }

    public void stopRecording() {
        voiceRecorder.stopRecording();
    }

    // 切换语音和文本的输入模式
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The branches below are matched by view id.
        if (id == R.id.text_mode_button) {
            binding.textLayout.setVisibility(View.VISIBLE);
            binding.voiceLayout.setVisibility(View.GONE);
            binding.editInput.requestFocus();
            // 切换到文本输入模式时，隐藏表情和更多面板
            binding.faceContainer.setVisibility(View.GONE);
            binding.faceGrid.setVisibility(View.GONE);
        } else if (id == R.id.voice_mode_button) {
            // 切换到语音输入模式
            if (activity == null) {
                // Until setActivity has been called, the voice-mode button does nothing.
                return;
            }
            binding.textLayout.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            binding.faceGrid.setVisibility(View.GONE);
            // 隐藏文本输入的键盘
            KeyboardUtils.hideKeyboard(context, binding.editInput);
            // Focus is cleared as well, so the text field does not take the keyboard back.
            binding.editInput.clearFocus();
            binding.faceContainer.setVisibility(View.GONE);
        } else if (id == R.id.emoji_button || id == R.id.emoji_button_no_toggle) {
            // 点击两种输入模式下的表情按钮
            int currentState = binding.faceContainer.getVisibility();
            // Toggles the emoji container and always hides the other panel, so the two are never
            // open together.
            binding.faceContainer.setVisibility(currentState == View.GONE ? View.VISIBLE : View.GONE);
            binding.faceGrid.setVisibility(View.GONE);
        } else if (id == R.id.send_text_button) {
            // 点击文本输入模式状态下发送按钮按钮
            String messageBody = binding.editInput.getText().toString().trim();
            if (!TextUtils.isEmpty(messageBody)) {
                if (callBack != null) {
                    callBack.onTextSent(messageBody);
                }
            }
            // The field is cleared even when nothing was sent, for example when it held only
            // spaces.
            binding.editInput.setText("");
        } else if (id == R.id.more_button_label || id == R.id.more_button_icon) {
            // 点击更多按钮
            int visibility = binding.faceGrid.getVisibility();
            // Opening this panel also closes the emoji container and switches to the voice row;
            // closing it only hides the panel.
            binding.faceGrid.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
            if (visibility == View.GONE) {// 表情的容器视图隐藏
                binding.faceContainer.setVisibility(View.GONE);
                binding.textLayout.setVisibility(View.GONE);
                binding.voiceLayout.setVisibility(View.VISIBLE);
            }
        }

        // These two are matched by view reference, separately from the id chain above.
        if (v == binding.sendButton) {
            callBack.onSendClicked();
        } else if (v == binding.cameraButton) {
            callBack.onCameraClicked();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(ChatBottomViewCallback callBack) {
        this.callBack = callBack;
    }

    // 设置文本输入的长度过滤器，对文本长度进行校验
    class LengthInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 原本EditText中的数据
            String str = binding.editInput.getText().toString();
            Logs.debug("TextChange 文本框文本====>" + str);
            // 将输入或删除的文本转换为字符串
            String strChange = source.toString();
            Logs.debug("TextChange 本次输入或删除的文本====>" + strChange);
            // 将输入框原本文本与变动文本合并
            String strAfter = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Logs.debug("TextChange 两者组合的文本====>" + strAfter);
            char temp[] = strAfter.toCharArray();
            int total = 0;
            // 遍历数组，双字节字符计2，其余计1，进行字符长度校验
            for (int i = 0; i < temp.length; i++) {
                String tmp = String.valueOf(temp[i]);
                // Double-byte characters count 2 and all others count 1. Example: 32 double-byte
                // characters total 64, which is allowed.
                if (CharUtils.isDoubleByte(temp[i])) {
                    total += 2;
                } else {
                    total += 1;
                }
            }
            Logs.debug("TextChange 当前输入字符总长度====>:" + total);
            // 总长度超过64时拒绝本次输入
            int maxLength = 64;
            // Returning "" drops the whole inserted chunk, so an over-long paste is rejected
            // rather than cut short. Returning null keeps the edit. Deletions lower the total, so
            // they pass unless the text is already over the limit.
            if (total > maxLength) {
                if (AppUtils.isAvailable()) {
                    // Format arguments here are 32 and 64: the limit in double-byte characters and
                    // in single-byte characters.
                    ToastUtils.showTextToast(context.getString(2131821281, maxLength / 2, maxLength));
                } else {
                    ToastUtils.showTextToast(context.getString(2131821282, maxLength));
                }
                return "";
            } else {
                return null;
            }
        }
    }

    // 底部视图的事件回调
    public interface ChatBottomViewCallback {
        void onRecordReady();

        void onCameraClicked();

        void onRecordStart();

        void onGridItemSelected(int position);

        void onRecordResume();

        void onSendClicked();

        void onRecordWantCancel();

        /**
         * Can arrive twice for one press: once on release, and again from the delayed post when
         * the press lasted under one second.
         */
        void onRecordEnd();

        void onTextSent(String text);

        void onVoiceRecorded(String name, float duration);
    }

    // 编辑框输入变化监听，判断是否显示发送文本输入内容的按钮
    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the untrimmed length, so spaces alone show the send button even though
            // onClick will not forward them.
            if (s.toString().length() > 0) {
                binding.sendTextButton.setVisibility(View.VISIBLE);
            } else {
                binding.sendTextButton.setVisibility(View.GONE);
            }
        }
    }
}
