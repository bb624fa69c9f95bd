/*
 * Clickable audio item that switches between a playing look with an animated icon and a stopped
 * look, and tells a listener the new flag after each click. Its layout is inflated into itself,
 * and clicks are taken from the content area. setStatus enables it as ready or disables it as
 * unavailable.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

public class VoicePlayButton extends LinearLayout implements View.OnClickListener {
    /**
     * True while idle, meaning the next click starts; startPlaying sets it false and stopPlaying
     * back to true.
     */
    private boolean playing = true;
    public OnAudioBtnClickListener audioClickListener;
    private ImageView playIcon;
    private LinearLayout contentLayout;
    private TextView statusText;
    private AnimationDrawable animation;

    private View rootView;

    public VoicePlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VoicePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void startPlaying() {
        playIcon.setImageResource(R.drawable.playing_icon_animation);
        // The animation resource must be set as the image before it can be fetched from the view
        // and started.
        animation = (AnimationDrawable) playIcon.getDrawable();
        animation.start();
        playing = false;
    }

    private void stopPlaying() {
        // The icon is reset only if an animation was started before; the flag is reset in every
        // case.
        if (playIcon != null) {
            if (animation != null) {
                if (animation.isRunning()) {
                    animation.stop();
                }
                playIcon.setImageResource(R.drawable.stopped_icon);
            }
        }
        playing = true;
    }

    public void initView(Context context) {
        // Inflating with this view as root attaches the layout's children to this LinearLayout.
        rootView = View.inflate(context, R.layout.view_voice_play_btn, this);

        contentLayout = rootView.findViewById(R.id.id_record_item_content);
        contentLayout.setOnClickListener(this);

        statusText = rootView.findViewById(R.id.id_bottom_view_time);

        playIcon = rootView.findViewById(R.id.id_record_item_content_image);
    }

    @Override
    public void onClick(final View view) {
        if (playing) {
            startPlaying();
        } else {
            stopPlaying();
        }

        // Sends the flag after the toggle, so the listener gets false when playback just started
        // and true when it stopped.
        if (audioClickListener != null) {
            audioClickListener.onPlayStateChanged(this, playing);
        }

    }

    public interface OnAudioBtnClickListener {
        public void onPlayStateChanged(VoicePlayButton button, boolean playing);
    }

    public void setOnAudioBtnClickListener(OnAudioBtnClickListener listener) {
        this.audioClickListener = listener;
    }

    public void setStatus(int status) {
        // 1 enables everything, shows the ready text and the stopped icon; 0 disables and shows
        // the unavailable text, leaving the icon as is; other values change nothing.
        switch (status) {
            case 1:
                contentLayout.setEnabled(true);
                playIcon.setEnabled(true);
                statusText.setEnabled(true);
                statusText.setText(R.string.status_ready);
                playIcon.setImageResource(R.drawable.stopped_icon);
                break;
            case 0:
                contentLayout.setEnabled(false);
                playIcon.setEnabled(false);
                statusText.setEnabled(false);
                statusText.setText(R.string.status_unavailable);
                break;
            default:
                break;
        }
    }
}
