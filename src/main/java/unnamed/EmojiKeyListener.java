/*
 * Wraps another KeyListener and lets EmojiCompat see key-down events first. Every other callback,
 * and any key-down that EmojiCompat does not consume, goes straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

final class EmojiKeyListener implements KeyListener {
    private final KeyListener delegate;
    private final EmojiKeyHandler emojiHandler;

    EmojiKeyListener(KeyListener delegate) {
        this(delegate, new EmojiKeyHandler());
    }

    /**
     * The handler is a parameter, so a different EmojiKeyHandler can replace the default one.
     */
    EmojiKeyListener(KeyListener delegate, EmojiKeyHandler emojiHandler) {
        this.delegate = delegate;
        this.emojiHandler = emojiHandler;
    }

    public int getInputType() {
        return this.delegate.getInputType();
    }

    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // The short-circuit order matters: when the emoji handler returns true, the delegate never
        // sees that key press.
        return this.emojiHandler.handleKeyDown(text, keyCode, event) || this.delegate.onKeyDown(view, text, keyCode, event);
    }

    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    public static class EmojiKeyHandler {
        public boolean handleKeyDown(Editable content, int keyCode, KeyEvent event) {
            // Delegates to EmojiCompat, which handles delete keys next to emoji spans in the text.
            return EmojiCompat.handleOnKeyDown(content, keyCode, event);
        }
    }
}
