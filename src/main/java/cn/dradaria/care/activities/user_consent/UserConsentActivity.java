/*
 * Shows the consent step of binding a watch. It reads the binding details from the launching
 * intent, shows the device image, model and IMEI, and builds agreement text with two tappable
 * links that open web pages. A checkbox gates the next button. When the box is checked, the button
 * sends the user to one of three screens, chosen by AppUtils.isAvailable() and bindStatus, and
 * forwards the binding extras. When it is not checked, a tip overlay appears instead. onCreate
 * must call readIntentExtras before initViews, because initViews reads deviceUrl, deviceModel and
 * bindImei.
 */
package cn.dradaria.care.activities.user_consent;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.edit_user_phone.EditUserPhoneActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.submit_application.SubmitApplicationActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.WebViewActivity;

import unnamed.ApiEndpoints;
import unnamed.AppUtils;
import unnamed.LifecycleAware;
import unnamed.StatusBarUtils;
import unnamed.UserConsentBinding;

public class UserConsentActivity extends BasePresenterActivity<LifecycleAware> implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every view access below goes through it.
     */
    private UserConsentBinding binding;

    private String relationName;
    private int relationshipImageId;
    /**
     * Mirrors the checkbox state and is the only gate on the next button; it starts unchecked.
     */
    private boolean agreeChecked = false;
    /**
     * The empty-string defaults are overwritten in readIntentExtras, where getStringExtra yields
     * null for an absent extra.
     */
    private String deviceModel = "";
    private String deviceUrl = "";
    private String adminPhone = "";
    private String bindImei = "";
    private String adminOpenId = "";
    /**
     * Compared against "1" in onClick to choose between the application-submit screen and the
     * relationship screen.
     */
    private String bindStatus;
    private boolean toAddWatch = false;
    /**
     * Read with getLongExtra and forwarded unchanged as a long on every route out of this screen.
     */
    private long deviceType;

    @Override
    public int getTitleRes() {
        return R.string.activity_user_consent_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar color before the content view is inflated.
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.c_status_bar_bg));
        binding = UserConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initViews, which reads the device fields filled here.
        readIntentExtras(getIntent());
        initViews();
        initAgreementText();
    }

    private void readIntentExtras(Intent intent) {
        intent.getStringExtra("phone");
        relationName = intent.getStringExtra("relation_name");
        relationshipImageId = intent.getIntExtra("relationship_image_id", 0);
        bindImei = intent.getStringExtra("bind_imei");
        adminOpenId = intent.getStringExtra("admin_open_id");
        adminPhone = intent.getStringExtra("admin_phone");
        intent.getBooleanExtra("to_bind_watch", false);
        toAddWatch = intent.getBooleanExtra("to_add_watch", false);
        deviceType = intent.getLongExtra("device_type", 0);
        deviceModel = intent.getStringExtra("device_model");
        deviceUrl = intent.getStringExtra("device_url");
        bindStatus = intent.getStringExtra("bind_status");
    }

    /**
     * Formats the consent sentence with both titles, then finds each title's first occurrence with
     * indexOf and puts a colored ClickableSpan over it. If a title is absent, indexOf gives -1 and
     * setSpan throws IndexOutOfBoundsException; the catch only logs it, so the text view keeps its
     * layout text. The checkbox listener below is installed either way.
     */
    private void initAgreementText() {
        String privacyTitle = getString(R.string.my_privacy_and_agreement);
        String agreementTitle = getString(R.string.this_book_app);
        String userConsent = getString(R.string.user_consent, agreementTitle, privacyTitle);
        int privacyStartIndex = userConsent.indexOf(privacyTitle);
        int agreementStartIndex = userConsent.indexOf(agreementTitle);
        SpannableString spannableString = new SpannableString(userConsent);
        try {
            // Example: if the sentence is "Agree to X and Y" and privacyTitle is "Y", the span
            // covers indices 15 to 16.
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.c_theme_color)), privacyStartIndex, privacyStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the privacy policy in WebViewActivity, passing the URL and the visible
                    // title as the page title.
                    Intent intent = new Intent(UserConsentActivity.this, WebViewActivity.class);
                    intent.putExtra("URL", ApiEndpoints.getWatchPrivacyPolicyUrl());
                    intent.putExtra("TITLE", privacyTitle);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Removes the default link underline; the color comes from the
                    // ForegroundColorSpan on the same range.
                    ds.setUnderlineText(false);
                }
            }, privacyStartIndex, privacyStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.c_theme_color)), agreementStartIndex, agreementStartIndex + agreementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(UserConsentActivity.this, WebViewActivity.class);
                    intent.putExtra("URL", ApiEndpoints.getWatchAgreementUrl());
                    intent.putExtra("TITLE", agreementTitle);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, agreementStartIndex, agreementStartIndex + agreementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.agreementText.setText(spannableString);
            // A transparent highlight stops a tapped link from keeping a colored background.
            binding.agreementText.setHighlightColor(getColor(android.R.color.transparent));
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (IndexOutOfBoundsException e) {
            Logs.debugWithTag("UserConsentActivity", "IndexOutOfBoundsException e : " + e.getMessage());
        }

        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking the box also clears any tip shown by a rejected click.
                agreeChecked = isChecked;
                hideTips();
            }
        });

    }

    private void initViews() {
        // The button is routed to this activity's onClick, which debounces and checks the consent
        // flag.
        binding.nextButton.setOnClickListener(this::onClick);
        // The image is loaded only when a device URL came in the intent; otherwise the layout's
        // default stays.
        if (!TextUtils.isEmpty(deviceUrl)) {
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(deviceUrl)
                    .into(binding.deviceImage);
        }
        binding.deviceModelText.setText(getString(R.string.account_mobile_phone, deviceModel));
        binding.deviceImeiText.setText(getString(R.string.account_mobile_imeil, bindImei));
    }

    /**
     * Adapter with the OnClickListener signature, so a tap on the tip hides it.
     */
    private void dismissTips(View view) {
        hideTips();
    }

    /**
     * Builds the tip from the same user_consent format as the agreement text, without links, and
     * shows both tip views.
     */
    private void showTips() {
        String privacyTitle = getString(R.string.my_privacy_and_agreement);
        String agreementTitle = getString(R.string.this_book_app);
        String authorizedLogin = getString(R.string.lx_authorized_login);
        String tips = getString(R.string.user_consent, agreementTitle, privacyTitle, authorizedLogin);
        binding.tipsText.setText(tips);
        binding.tipsText.setVisibility(View.VISIBLE);
        binding.tipsView.setVisibility(View.VISIBLE);
        binding.tipsText.setOnClickListener(this::dismissTips);
    }

    private void hideTips() {
        binding.tipsText.setVisibility(View.GONE);
        binding.tipsView.setVisibility(View.GONE);
    }

    /**
     * Repeated fast taps are ignored. Any accepted tap first hides the tip, and only the next
     * button acts.
     */
    @Override
    public void onClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        hideTips();
        if (view == binding.nextButton) {
            if (agreeChecked) {
                // When AppUtils.isAvailable() is true, the next screen depends on bindStatus; when
                // it is false, the phone-edit screen gets every binding extra, bindStatus
                // included.
                if (AppUtils.isAvailable()) {
                    Intent intent;
                    // Status "1" means the binding still needs the admin's confirmation
                    if ("1".equals(bindStatus)) {
                        intent = new Intent(context, SubmitApplicationActivity.class);
                        intent.putExtra("relation_name", relationName);
                        intent.putExtra("relationship_image_id", relationshipImageId);
                        intent.putExtra("admin_phone", adminPhone);
                        intent.putExtra("admin_open_id", adminOpenId);
                    } else {
                        intent = new Intent(context, RelationshipActivity.class);
                    }

                    // These three extras go to both the submit-application route and the
                    // relationship route.
                    intent.putExtra("to_add_watch", toAddWatch);
                    intent.putExtra("bind_imei", bindImei);
                    intent.putExtra("device_type", deviceType);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditUserPhoneActivity.class);
                    intent.putExtra("relation_name", relationName);
                    intent.putExtra("relationship_image_id", relationshipImageId);
                    intent.putExtra("admin_phone", adminPhone);
                    intent.putExtra("admin_open_id", adminOpenId);
                    intent.putExtra("to_add_watch", toAddWatch);
                    intent.putExtra("bind_imei", bindImei);
                    intent.putExtra("device_type", deviceType);
                    intent.putExtra("bind_status", bindStatus);
                    context.startActivity(intent);
                }
                // Finishing after either launch keeps Back from returning to this consent screen.
                finish();
            } else {
                // With the box unticked, nothing is launched and the tip overlay appears.
                showTips();
            }
        }
    }
}
