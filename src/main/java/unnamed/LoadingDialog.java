/*
 * A dialog whose content is an inflated message layout. Its message view is made visible and
 * filled from a string resource or from plain text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LoadingDialog extends BaseDialog {

    private final DialogMessageBinding binding;

    public LoadingDialog(Context context) {
        super(context);
        // The binding is inflated before setContentView, so both setters can use tvMessage at any
        // time after construction.
        binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setMessage(int stringID) {
        // The view is made visible first so that the message shows even if the layout starts with
        // it hidden.
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.tvMessage.setText(stringID);
    }

    public void setMessageText(String msg) {
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.tvMessage.setText(msg);
    }
}
