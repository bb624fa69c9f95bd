/*
 * Modal dialog that shows one of three bodies, chosen by mode: a text field for 101, a plain
 * message for 102, or a number picker for 103. Callers set up the dialog through chainable setters
 * before it is created. onCreate inflates dialog_input, copies the stored fields into the views in
 * refresh, and then wires the two buttons. The setters only change fields, so a value set after
 * onCreate is not pushed to the views. Confirm passes a string that depends on the mode to the
 * confirm listener and does not dismiss the dialog. Cancel notifies its listeners and always
 * dismisses. The dialog does not close on the back key or on an outside touch.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

public class InputDialog extends BaseDialog2 {

    private LinearLayout cancelButton;
    private LinearLayout confirmButton;
    private TextView confirmText;
    private TextView cancelText;
    private TextView titleView;
    private EditText inputEdit;
    /**
     * These are the default button labels, the Chinese words for confirm and cancel. refresh skips
     * a label that is null, leaving the layout's own text.
     */
    private String confirmLabel = "确定";
    private String cancelLabel = "取消";
    private String title = "";
    private String hint = "";
    private String inputText = "";
    private String message = "";
    private NumberPicker numberPicker;
    private LinearLayout inputContainer;
    private TextView messageView;
    private int minValue = 1;
    private int maxValue = 100;
    private int defaultValue = 2;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * Selects the body that refresh shows and the value that confirm reports. Any value other than
     * 101, 102 or 103 leaves all three bodies at their layout visibility, and confirm then calls
     * no listener.
     */
    public int mode = 101;
    /**
     * In mode 101 this is applied to the text field as a LengthFilter. It defaults to 11
     * characters.
     */
    private int maxLength = 11;
    private boolean showCancel = true;
    private DismissListener dismissListener;
    private final Context context;
    private InputConfirmListener confirmListener;
    private OnCancelClickListener cancelListener;

    public InputDialog(Context context) {
        super(context);

        this.context = context;
        setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes the key, so the dialog stays open. Every other
        // key returns false and gets normal handling.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * This must run after initViews, because every view field is null until that point.
     */
    private void refresh() {

        if (title != null)
            titleView.setText(title);

        if (confirmLabel != null)
            confirmText.setText(confirmLabel);

        if (cancelLabel != null) {
            cancelText.setText(cancelLabel);
        }

        switch (mode) {
            case 101:
                inputContainer.setVisibility(View.VISIBLE);
                // Replaces any filters already on the field with a single length cap.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                numberPicker.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                inputEdit.setInputType(inputType);
                if (inputText != null)
                    inputEdit.setText(inputText);

                if (hint != null)
                    inputEdit.setHint(hint);

                inputEdit.setInputType(getInputType());
                inputEdit.setFocusable(true);
                // Puts the cursor at the trimmed length of the text. With trailing spaces the
                // cursor lands before them: for the text "ab  " it goes to index 2.
                inputEdit.setSelection(inputEdit.getText().toString().trim().length());
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window work with the input
                // method, so the soft keyboard can serve the field.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
            case 102:
                inputContainer.setVisibility(View.GONE);
                numberPicker.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                // Only message mode changes the cancel button's visibility. In the other modes the
                // button keeps whatever visibility it already had.
                if(!showCancel){
                    cancelButton.setVisibility(View.GONE);
                }else {
                    cancelButton.setVisibility(View.VISIBLE);
                }

                messageView.setText(message);
                break;
            case 103:
                numberPicker.setVisibility(View.VISIBLE);
                inputContainer.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                // The range and the selected value come from the setters. The defaults give a
                // range of 1 to 100 with 2 selected.
                numberPicker.setMaxValue(maxValue);
                numberPicker.setMinValue(minValue);
                numberPicker.setValue(defaultValue);
                break;
        }
        Logs.debugWithTag("TAG", "maxNumber =" + maxLength);
    }

    private void setListeners() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a confirm listener a tap does nothing. The dialog is never dismissed
                // here, so the listener closes it through the dialog instance it receives, if it
                // wants it closed.
                if (confirmListener != null) {
                    switch (mode) {
                        case 101:
                            confirmListener.onConfirm(inputEdit.getText().toString(), InputDialog.this);
                            break;
                        case 102:
                            // Message mode has no input, so an empty string is reported.
                            confirmListener.onConfirm("", InputDialog.this);
                            break;
                        case 103:
                            // The picker value is reported as decimal text; for example, 7 becomes
                            // "7".
                            confirmListener.onConfirm(Integer.toString(numberPicker.getValue()), InputDialog.this);
                            break;
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener runs first, then the dismiss listener, and the dialog is
                // dismissed on both branches, whether or not any listener is set.
                if (cancelListener != null) {
                    cancelListener.onCancel(InputDialog.this);
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss(InputDialog.this);
                    dismiss();
                } else
                    dismiss();
            }
        });

    }

    /**
     * Inflates dialog_input with no parent, so the layout params of its root are not applied.
     */
    private void initViews() {

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(v);
        titleView = v.findViewById(R.id.dialogTitle);
        inputEdit = v.findViewById(R.id.dialogInput);
        cancelButton = v.findViewById(R.id.dialogCancel);
        confirmButton = v.findViewById(R.id.dialogConfirm);
        confirmText = v.findViewById(R.id.dialogConfirmText);
        cancelText = v.findViewById(R.id.dialogCancelText);
        numberPicker = v.findViewById(R.id.dialogNumberPicker);
        inputContainer = v.findViewById(R.id.dialogInputContainer);
        messageView = v.findViewById(R.id.dialogMessage);
    }

    public InputDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initViews, because requestWindowFeature fails once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
        refresh();
        setListeners();

    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public InputDialog setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public InputDialog setInputText(String text) {
        this.inputText = text;
        return this;
    }

    public InputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public InputDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public InputDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * refresh reads this value back when it applies the input type in text mode.
     */
    public int getInputType() {
        return inputType;
    }

    public InputDialog setMaxLength(int maxNumber) {
        this.maxLength = maxNumber;
        return this;
    }

    public InputDialog setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public InputDialog setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public InputDialog setConfirmListener(InputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The caller's code for this dialog: its listeners hand back the dialog itself, so it is not kept. */
    public InputDialog setRequestCode(int requestCode) {
        return this;
    }

    /**
     * This is an alias of setTitle. The set and with variants below likewise delegate to the basic
     * setters, so any of them can be chained.
     */
    public InputDialog setTitleText(String title) {
        return setTitle(title);
    }

    public InputDialog withTitle(String title) {
        return setTitle(title);
    }

    public InputDialog setContentText(String text) {
        return setInputText(text);
    }

    public InputDialog withContent(String text) {
        return setInputText(text);
    }

    public InputDialog setHintText(String hint) {
        return setHint(hint);
    }

    public InputDialog withHint(String hint) {
        return setHint(hint);
    }

    public InputDialog withInputType(int inputType) {
        return setInputType(inputType);
    }

    public InputDialog withMaxLength(int maxLength) {
        return setMaxLength(maxLength);
    }

    public InputDialog setOnConfirmClickListener(InputConfirmListener confirmListener) {
        return setConfirmListener(confirmListener);
    }

    public InputDialog withConfirmListener(InputConfirmListener confirmListener) {
        return setConfirmListener(confirmListener);
    }

    public InputDialog withDismissListener(DismissListener dismissListener) {
        setDismissListener(dismissListener);
        return this;
    }

    public InputDialog setOnCancelClickListener(OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Receives the typed text, an empty string or the picker value, depending on mode, together
     * with the dialog, so the listener can dismiss it.
     */
    public interface InputConfirmListener {
        public void onConfirm(String content, InputDialog dialog);
    }

    /**
     * Adds nothing to InputConfirmListener, so an implementation can be passed wherever a confirm
     * listener is accepted.
     */
    public interface OnConfirmClickListener extends InputConfirmListener {
    }

    public interface OnCancelClickListener {
        /**
         * Called before the dismiss listener and before the dialog closes.
         */
        void onCancel(InputDialog dialog);
    }

    public interface DismissListener {
        void onDismiss(InputDialog dialog);
    }
}
