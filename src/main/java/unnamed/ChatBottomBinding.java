/*
 * Binds the sixteen child views of the chat input bar, from the text input and the mode buttons to
 * the record buttons, the send and camera buttons and the face grid. inflate builds
 * chat_bottom_view and hands its root to bind. bind looks up all sixteen views and builds a
 * binding only when every one is present, so every public field of a returned binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * Views of the chat input bar, layout chat_bottom_view.
 */
public final class ChatBottomBinding {
    /**
     * The root of the bar, returned by getRoot. bind casts the view it is given to LinearLayout,
     * so the layout root must be one.
     */
    private final LinearLayout rootView;

    public final LinearLayout textLayout;
    public final ImageView voiceModeButton;
    public final EditText editInput;
    public final ImageView emojiButton;
    public final Button sendTextButton;
    public final ImageView moreButtonIcon;
    public final LinearLayout voiceLayout;
    public final ImageView textModeButton;
    public final TextView recordButton;
    public final TextView groupedRecordButton;
    public final TextView moreButtonLabel;
    public final LinearLayout faceContainer;
    public final Button sendButton;
    public final ImageView cameraButton;
    public final ImageView moreButton;
    public final RecyclerView faceGrid;

    /**
     * Takes the views in the same order as the fields are declared. bind passes them by position,
     * so a new view must be added at the same place in the field list, the parameter list and the
     * call in bind.
     */
    private ChatBottomBinding(LinearLayout rootView, LinearLayout textLayout, ImageView voiceModeButton, EditText editInput, ImageView emojiButton, Button sendTextButton, ImageView moreButtonIcon, LinearLayout voiceLayout, ImageView textModeButton, TextView recordButton, TextView groupedRecordButton, TextView moreButtonLabel, LinearLayout faceContainer, Button sendButton, ImageView cameraButton, ImageView moreButton, RecyclerView faceGrid) {
        this.rootView = rootView;
        this.textLayout = textLayout;
        this.voiceModeButton = voiceModeButton;
        this.editInput = editInput;
        this.emojiButton = emojiButton;
        this.sendTextButton = sendTextButton;
        this.moreButtonIcon = moreButtonIcon;
        this.voiceLayout = voiceLayout;
        this.textModeButton = textModeButton;
        this.recordButton = recordButton;
        this.groupedRecordButton = groupedRecordButton;
        this.moreButtonLabel = moreButtonLabel;
        this.faceContainer = faceContainer;
        this.sendButton = sendButton;
        this.cameraButton = cameraButton;
        this.moreButton = moreButton;
        this.faceGrid = faceGrid;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added afterwards, so bind receives the layout root and
     * not the parent. A true attachToParent needs a non-null parent.
     */
    public static ChatBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatBottomBinding bind(View view) {
        // Every lookup runs before any check is made. A null result is treated as a missing view
        // by the combined check below.
        LinearLayout textLayout = ViewFinder.findChildViewById(view, R.id.text_layout);
        ImageView voiceModeButton = ViewFinder.findChildViewById(view, R.id.voice_mode_button);
        EditText editInput = ViewFinder.findChildViewById(view, R.id.edit_input);
        ImageView emojiButton = ViewFinder.findChildViewById(view, R.id.emoji_button);
        Button sendTextButton = ViewFinder.findChildViewById(view, R.id.send_text_button);
        ImageView moreButtonIcon = ViewFinder.findChildViewById(view, R.id.more_button_icon);
        LinearLayout voiceLayout = ViewFinder.findChildViewById(view, R.id.voice_layout);
        ImageView textModeButton = ViewFinder.findChildViewById(view, R.id.text_mode_button);
        TextView recordButton = ViewFinder.findChildViewById(view, R.id.record_button);
        TextView groupedRecordButton = ViewFinder.findChildViewById(view, R.id.grouped_record_button);
        TextView moreButtonLabel = ViewFinder.findChildViewById(view, R.id.more_button_label);
        LinearLayout faceContainer = ViewFinder.findChildViewById(view, R.id.face_container);
        Button sendButton = ViewFinder.findChildViewById(view, R.id.send_button);
        ImageView cameraButton = ViewFinder.findChildViewById(view, R.id.camera_button);
        ImageView moreButton = ViewFinder.findChildViewById(view, R.id.more_button);
        RecyclerView faceGrid = ViewFinder.findChildViewById(view, R.id.face_grid);
        // A single combined check covers all sixteen views. If any one is null the binding is
        // refused, but the message does not say which id was missing, so finding it means
        // comparing the layout against the lookups above.
        if (textLayout == null || voiceModeButton == null || editInput == null || emojiButton == null || sendTextButton == null || moreButtonIcon == null || voiceLayout == null || textModeButton == null || recordButton == null || groupedRecordButton == null || moreButtonLabel == null || faceContainer == null || sendButton == null || cameraButton == null || moreButton == null || faceGrid == null) {
            throw new NullPointerException("Missing a required view of chat_bottom_view");
        }
        // The root is cast only after every view has been found. A root that is not a LinearLayout
        // throws ClassCastException here.
        return new ChatBottomBinding((LinearLayout) view, textLayout, voiceModeButton, editInput, emojiButton, sendTextButton, moreButtonIcon, voiceLayout, textModeButton, recordButton, groupedRecordButton, moreButtonLabel, faceContainer, sendButton, cameraButton, moreButton, faceGrid);
    }
}
