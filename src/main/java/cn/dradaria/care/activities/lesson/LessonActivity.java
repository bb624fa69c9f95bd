/*
 * Shows the lesson section in a WebView. onCreate sets up the title bar, a status view for the
 * offline case and the WebView, then loads a fixed start URL when the network is available. The
 * WebView client keeps the title bar in step with the page title and hides the status view once a
 * page finishes. The status view's action button retries by reloading the current page or loading
 * the start URL again. Back walks the WebView history but closes the activity outright when the
 * start URL is showing.
 */
package cn.dradaria.care.activities.lesson;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.StatusView;

import unnamed.AppUtils;
import unnamed.NetworkUtils;
import unnamed.StatusBarUtils;

public class LessonActivity extends BaseActivity {

  WebView webView;
  StatusView statusView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lesson);
    webView = findViewById(R.id.lesson_webview);
    statusView = findViewById(R.id.status_view);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.primary_bg_dark));
    // FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    titlebar.setTitle("学堂");
    titlebar.setColor(R.color.primary_bg_dark);
    titlebar.setTitleColor(R.color.black);
    titlebar.setLeftBtnImage(R.drawable.back);
    titlebar.setBtnLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        handleBack();
      }
    });
    statusView.setCallback(new StatusView.OnActionClickListener() {
      @Override public void onAction() {
        // The retry checks the network again each time; if still offline, the status view stays
        // shown, and if online, it is swapped for the WebView.
        if (webView != null) {
          if (NetworkUtils.isNetworkAvailable(AppUtils.getAppContext())) {
            webView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);

            // A null URL means nothing has been loaded yet, as when the start load was skipped
            // while offline, so the start page is loaded instead of reloaded.
            if (webView.getUrl() != null) {
              if (webView.getUrl().equals("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID")) {
                // The same three named JavaScript interfaces are removed before every load of the
                // start URL, in each of the three load paths.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                webView.loadUrl("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID");
              } else {
                webView.reload();
              }
            } else {

              webView.removeJavascriptInterface("searchBoxJavaBridge_");
              webView.removeJavascriptInterface("accessibility");
              webView.removeJavascriptInterface("accessibilityTraversal");
              webView.loadUrl("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID");
            }
          } else {
            webView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setStatus(8, true);
          }
        }
      }
    });
    if (webView != null) {
      WebSettings webSettings = webView.getSettings();
      webSettings.setSavePassword(false);
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webView.setHorizontalScrollBarEnabled(false);
      webView.setVerticalScrollBarEnabled(false);
      webView.setWebChromeClient(new WebChromeClient() {
        @Override public void onReceivedTitle(WebView view, String title) {
          super.onReceivedTitle(view, title);
          // Both onReceivedTitle and onPageFinished write the title bar, so the latest page title
          // replaces the fixed title set in onCreate.
          titlebar.setTitle(title);
          Logs.debugWithTag("title", title);
        }
      });
      webView.setWebViewClient(new WebViewClient() {
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
          super.onPageStarted(view, url, favicon);
        }

        @Override public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          statusView.setVisibility(View.GONE);
          webView.setVisibility(View.VISIBLE);
          titlebar.setTitle(webView.getTitle());
        }

        @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
          // Any TLS certificate error cancels the load, so no page with a failed certificate is
          // shown.
          handler.cancel();
        }
      });
      // The condition tests a non-empty literal, so it is always true and only the network check
      // decides the branch.
      if (!TextUtils.isEmpty("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID")) {
        if (NetworkUtils.isNetworkAvailable(AppUtils.getAppContext())) {
          webView.removeJavascriptInterface("searchBoxJavaBridge_");
          webView.removeJavascriptInterface("accessibility");
          webView.removeJavascriptInterface("accessibilityTraversal");
          webView.loadUrl("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID");
        } else {
          webView.setVisibility(View.GONE);
          statusView.setVisibility(View.VISIBLE);
          statusView.setStatus(8, true);
        }
      }
    }
  }

  @Override public void onBackPressed() {
    handleBack();
  }

  public void handleBack() {
    // On the start page, back closes the activity even when the WebView still has history behind
    // it.
    if ("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID".equals(webView.getUrl())) {
      finish();
    } else {
      if (webView.canGoBack()) { // 返回上一页面
        webView.goBack();
      } else {
        finish();
      }
    }
  }
}
