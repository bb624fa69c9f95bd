/*
 * Inflates add_voice_remind and resolves, in the constructor, the hour and minute pickers, the
 * repeat row with its text and the save button through ViewFinder.findRequiredView. Callers use
 * the public final fields and add getRoot() to their own window.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.customview.NumberPickerView;

/**
 * Views of add_voice_remind: hour and minute wheels, the repeat row and the save button.
 */
public final class AddVoiceRemindBinding {
    private final LinearLayout rootView;
    public final NumberPickerView hourPicker;
    public final NumberPickerView minutePicker;
    public final View repeatButton;
    public final TextView repeatText;
    public final View saveButton;

    private AddVoiceRemindBinding(LinearLayout rootView) {
        this.rootView = rootView;
        hourPicker = ViewFinder.findRequiredView(rootView, R.id.hour_picker);
        minutePicker = ViewFinder.findRequiredView(rootView, R.id.minute_picker);
        repeatButton = ViewFinder.findRequiredView(rootView, R.id.repeat_button);
        repeatText = ViewFinder.findRequiredView(rootView, R.id.repeat_text);
        saveButton = ViewFinder.findRequiredView(rootView, R.id.save_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddVoiceRemindBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the caller attaches the root. The layout's root must be a
        // LinearLayout or the cast throws.
        return new AddVoiceRemindBinding((LinearLayout) inflater.inflate(R.layout.add_voice_remind, null, false));
    }
}
