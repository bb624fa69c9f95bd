/*
 * Runs emoji processing on the text typed into one EditText, through EmojiCompat. Each change that
 * does not shorten the text is processed in place when the load state is 1. When the state is 0 or
 * 3, a lazily created callback is registered instead, and once called back it reprocesses the
 * whole text while keeping the selection. setEnabled toggles the watcher and reprocesses the text
 * when turned back on.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiTextWatcher implements TextWatcher {

    /**
     * The max and min counts are passed unchanged to every process call, so by default no upper
     * count limit applies.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int minEmojiCount = 0;

    private final EditText editText;
    private boolean enabled;
    private final boolean useDefaultEmoji;

    /**
     * Created on first need and reused, so repeated changes while the state is 0 or 3 register the
     * same callback object.
     */
    private EditTextInitCallback initCallback;

    EmojiTextWatcher(EditText editText, boolean useDefaultEmoji) {
        this.editText = editText;
        this.useDefaultEmoji = useDefaultEmoji;
        this.enabled = true;
    }

    private EditTextInitCallback getInitCallback() {
        if (initCallback == null) {
            initCallback = new EditTextInitCallback(editText);
        }

        return initCallback;
    }

    /**
     * Runs only when the state is 1 and the view is non-null and attached. The selection is read
     * before EmojiCompat.b().o rewrites the editable and then restored through SelectionHelper, so
     * the cursor stays put.
     */
    static void reprocessText(final EditText editText, int loadState) {
        if (loadState == 1 &&
                editText != null &&
                editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.b().o(editable);
            SelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    private boolean shouldSkipProcessing() {
        // Processing is skipped when the watcher is disabled, or when useDefaultEmoji is false and
        // EmojiCompat.h() returns false.
        return !enabled || !useDefaultEmoji && !EmojiCompat.h();
    }

    /**
     * Nothing happens if the state is unchanged. On a real change, any existing callback is first
     * handed to EmojiCompat.b().t, and enabling reprocesses the text using the current value of
     * EmojiCompat.b().d().
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            if (initCallback != null) {
                EmojiCompat.b().t(initCallback);
            }

            this.enabled = enabled;

            if (enabled) {
                reprocessText(
                        editText,
                        EmojiCompat.b().d()
                );
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // intentionally empty
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // only process when the change did not shorten the text
        if (!editText.isInEditMode() && !shouldSkipProcessing() && before <= count && charSequence instanceof Spannable) {
            final int loadState = EmojiCompat.b().d();
            switch (loadState) {
                case 1:
                    // Only the inserted range is processed, from start to start + count; for
                    // example inserting 2 characters at index 5 processes 5 to 7.
                    EmojiCompat.b().process(
                            (Spannable) charSequence, start, start + count,
                            maxEmojiCount, minEmojiCount
                    );
                    break;
                case 0:
                case 3:
                    // Any other load state leaves the text untouched.
                    EmojiCompat.b().s(getInitCallback());
                    break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // intentionally empty
    }

    private static class EditTextInitCallback extends EmojiCompat.InitCallback {
        /**
         * Held weakly so a pending callback does not keep the EditText alive; if it has been
         * collected, get() returns null and reprocessText then does nothing.
         */
        private final Reference<EditText> editTextRef;

        EditTextInitCallback(EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            EmojiTextWatcher.reprocessText(editTextRef.get(), 1);
        }
    }

}
