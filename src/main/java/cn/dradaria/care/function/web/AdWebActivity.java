/*
 * Full-screen browser for an ad link passed in the "adUrl" extra. It hides the title bar and shows
 * a back button that steps back through web history before closing. A loading dialog stays up from
 * page start to page finish and is dismissed in onDestroy if it is still visible.
 */
package cn.dradaria.care.function.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.BaseActivity;

import unnamed.ActivityAdWebBinding;
import unnamed.StatusBarUtils;

public class AdWebActivity extends BaseActivity {

    WebView webView;

    ImageView backButton;

    private ActivityAdWebBinding binding;
    /**
     * onCreate overwrites this with the intent extra, which is null when the extra is absent.
     */
    private String                url = "";

    private void onBackClicked(final View v) {
        back(v);
    }

    /**
     * Goes back one page while history exists; when none is left, it closes the activity.
     */
    void back(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        binding = ActivityAdWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = binding.webView;
        backButton = binding.backButton;
        backButton.setOnClickListener(v->onBackClicked(v));
        StatusBarUtils.setTranslucentStatus(this);
        // FLAG_FULLSCREEN hides the status bar on top of the translucent status set just before.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        url = getIntent().getStringExtra("adUrl");
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and automatic window opening are enabled. Overview mode with a
        // wide viewport fits wide pages to the screen width.
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        backButton.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog(getString(R.string.loading));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });
        // Removes these named JavaScript interfaces before any page loads, so page scripts cannot
        // reach them by these names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Loading starts only after the client is set, so onPageStarted shows the dialog for the
        // first page too.
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that is still visible, for example when the screen is left
        // mid-load before onPageFinished.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that reaches the activity shows the back button again. The event is still
        // passed on to the superclass.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                backButton.setVisibility(View.VISIBLE);
                break;
        }

        return super.onTouchEvent(event);
    }
}
