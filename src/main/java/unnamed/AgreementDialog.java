/*
 * Builds consent text from three string resources and turns the agreement and privacy titles in it
 * into clickable spans that open WebViewActivity on the matching URL. The user's choice goes to a
 * Callback that is read only when a button is tapped, so it may be set before or after show. Agree
 * leaves the dialog open for the callback to close, while cancel dismisses it first and then
 * notifies.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradaria.care.R;

import com.lk.baselibrary.WebViewActivity;

/**
 * First-start consent: the user agrees to the user agreement and the privacy policy (each one a
 * link to its page) or declines. It cannot be dismissed otherwise.
 */
public class AgreementDialog extends Dialog {

    public interface Callback {
        void onAgree();

        void cancel();
    }

    private Callback callback;

    public AgreementDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        String agreement = getContext().getString(R.string.login_agreement);
        String privacy = getContext().getString(R.string.login_privacy);
        // The two titles are format arguments of the content string, so they appear inside text
        // and link can find them with indexOf.
        String text = getContext().getString(R.string.agreement_dialog_content, agreement, privacy);
        SpannableString span = new SpannableString(text);
        link(span, text, agreement, ApiEndpoints.getAgreementUrl());
        link(span, text, privacy, ApiEndpoints.getPrivacyPolicyUrl());
        TextView content = findViewById(R.id.agreement_content);
        content.setText(span);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // shows but the links do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.agreement_agree).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAgree();
            }
        });
        findViewById(R.id.agreement_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.cancel();
            }
        });
    }

    private void link(SpannableString span, String text, String title, String url) {
        // Only the first occurrence of the title is linked. If the formatted text does not contain
        // it, the text stays plain and no span is set.
        int start = text.indexOf(title);
        if (start < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", url);
                // The page is titled with the same string as the linked words.
                intent.putExtra("TITLE", title);
                getContext().startActivity(intent);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
