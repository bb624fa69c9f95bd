/*
 * Shows one of several fixed web pages, or an ad link, in a WebView under the app title bar. The
 * "WEBTYPE" int extra picks the page: types 1 to 10 map to a title and an endpoint URL, and any
 * other value falls back to the "adUrl" and "adTitle" extras. The "fromRegister" and "isFromLogin"
 * extras switch the status bar and title bar to a light color scheme. A loading indicator runs
 * from page start to page finish and is hidden again in onStop.
 */
package cn.dradaria.care.function.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;

import unnamed.ActivityWebBinding;
import unnamed.ApiEndpoints;
import unnamed.StatusBarUtils;

public class WebActivity extends BaseActivity {

    WebView webView;
    
    private boolean fromRegister = false;
    private boolean fromLogin = false;

    private ActivityWebBinding binding;
    /**
     * onCreate overwrites both defaults with the intent extras, so either one can end up null.
     */
    private String             adUrl   = "";
    private String             adTitle = "广告";

    /**
     * Puts only WEBTYPE. For types outside 1 to 10 this leaves adUrl null, so the default branch
     * then loads nothing.
     */
    public static void startWebActivity(Context context, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEBTYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back moves through web history first and closes the screen only when none remains. The
        // null check covers a back press while webView is not yet bound.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromRegister = getIntent().getBooleanExtra("fromRegister", false);
        fromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        // Either flag alone is enough to turn on the light status bar with dark icons.
        if (fromRegister || fromLogin) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_color_f4));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = binding.webView;
        if (fromRegister || fromLogin) {
            // Uses the same light color as the status bar so the two match, with a back icon for
            // the light background.
            titlebar.setColor(R.color.bg_color_f4);
            titlebar.setTitleColor(R.color.font_color_38);
            titlebar.setLeftBtnImage(R.drawable.ic_back);
        }
        adUrl = getIntent().getStringExtra("adUrl");
        adTitle = getIntent().getStringExtra("adTitle");
        setLeftButtonListener();
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Same WebView settings as the ad screen: JavaScript, DOM storage, automatic windows and
        // wide-viewport fitting are on.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading indicator, and each page finish hides it.
                showLoading(R.string.loading);
            }
        });
        // No URL is loaded here; loading waits for the delayed task in onResume.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public int getTitleRes() {
        // The title is instead set in onResume from the page type.
        return 0;
    }

    @Override
    protected void onResume() {
        // Each resume posts a new task that runs 400 ms later on this thread's looper and loads
        // the page for the current type, so returning to the screen loads it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: startWebActivity(context, 2) stores WEBTYPE 2, which sets the usage
                // instruction title and loads the base URL plus its path. A missing extra gives 0
                // and takes the default branch.
                switch (getIntent().getIntExtra("WEBTYPE", 0)) {
                    case 1:
                        titlebar.setTitle(R.string.common_question);
                        webView.loadUrl(ApiEndpoints.getBaseUrl() + "getway/changjianwenti_tx");
                        break;
                    case 2:
                        titlebar.setTitle(R.string.usage_instruction);
                        webView.loadUrl(ApiEndpoints.getBaseUrl() + "getway/shiyongshuoming_tx");
                        break;
                    case 3:
                        titlebar.setTitle(R.string.user_agreement);
                        webView.loadUrl(ApiEndpoints.getAgreementUrl());
                        break;

                    case 4:
                        titlebar.setTitle("二维码丢失？");
                        webView.loadUrl(ApiEndpoints.getBaseUrl() + "getway/qrcode_tx");
                        break;
                    case 5:
                        titlebar.setTitle(R.string.privacy_policy);
                        webView.loadUrl(ApiEndpoints.getPrivacyPolicyUrl());
                        break;
                    case 6:
                        titlebar.setTitle(R.string.watch_privacy_policy);
                        webView.loadUrl(ApiEndpoints.getWatchPrivacyPolicyUrl());
                        break;
                    case 7:
                        titlebar.setTitle(R.string.watch_user_agreement);
                        webView.loadUrl(ApiEndpoints.getWatchAgreementUrl());
                        break;
                    case 8:
                        titlebar.setTitle(R.string.help_title);
                        webView.loadUrl(ApiEndpoints.getHelpUrl());
                        break;
                    case 9:
                        titlebar.setTitle(R.string.third_party_list);
                        webView.loadUrl(ApiEndpoints.getThirdPartyShareUrl());
                        break;
                    case 10:
                        titlebar.setTitle(R.string.personal_information_list);
                        webView.loadUrl(ApiEndpoints.getPersonalInfoListUrl());
                        break;

                    default:
                        // With no adUrl extra nothing loads, and the title stays as it was.
                        if (adUrl != null) {
                            titlebar.setTitle(adTitle);
                            webView.loadUrl(adUrl);
                        }
                        break;
                }
            }
        }, 400L);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides a loading indicator that is still showing if the screen stops before
        // onPageFinished.
        hideLoading();
    }
}
