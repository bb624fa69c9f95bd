/*
 * Shows one web page in a WebView, taken from the "URL" extra, with an optional "TITLE" extra for
 * the action bar. onCreate reads the extras, sets up the action bar and the loading image, then
 * attaches a page client, a chrome client and a download listener before loading. Page start shows
 * a looping animated loading image, and page finish or full progress hides it; all loading and
 * page-title handling is skipped when the title equals either of two string resources. A
 * file-chooser request parks the WebView's callback in a field until the chooser result answers
 * it, downloads are handed to another app through a view intent, and destroying the activity
 * detaches and destroys the WebView.
 */
package com.lk.baselibrary

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import cn.dradaria.care.R
import cn.dradaria.common.utils.Logs

import unnamed.ResultHandler

class WebViewActivity : FragmentActivity() {

    private var webView: WebView? = null
    /**
     * Compared against the two no-loading title resources in every loading and title method; a
     * match turns off the loading image and page-supplied titles.
     */
    private var pageTitle: String? = null
    private var loadingImage : ImageView? = null
    /**
     * Restarts the drawable each time it ends, so the animation loops for as long as this callback
     * is registered (from showLoading until hideLoading).
     */
    private var animationCallback : Animatable2.AnimationCallback? = null
    private val pageClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Keeps the default decision, so links keep navigating inside this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logs.debugWithTag(TAG, "onPageStarted")
            showLoading()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Logs.debugWithTag(TAG, "onPageFinished")
            hideLoading()
        }

    }

    /**
     * loadingImage is only looked up here when the title is not a no-loading title, so for those
     * titles it stays null and showLoading and hideLoading return early. The looping callback is
     * created once, and the drawable is only set if the resource is an AnimatedVectorDrawable.
     */
    private fun initLoadingImage() {
        if (!TextUtils.equals( pageTitle, getResources().getString(R.string.noLoadingTitle))
            && !TextUtils.equals(pageTitle, getResources().getString(R.string.otherNoLoadingTitle))
        ) {
            loadingImage = findViewById(R.id.loadingImage)
            if (animationCallback == null) {
                animationCallback = object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        if (drawable is AnimatedVectorDrawable) {
                            runOnUiThread { drawable.start() }

                        }
                    }
                }
            }
            val drawable : Drawable? = getDrawable(R.drawable.loadinganimation)
            if (drawable is AnimatedVectorDrawable) {
                drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)
                loadingImage!!.setImageDrawable(drawable)
            }
        }
    }

    private fun showLoading() {
        if (!TextUtils.equals(pageTitle, getResources().getString(R.string.noLoadingTitle))
            && !TextUtils.equals(pageTitle, getResources().getString(R.string.otherNoLoadingTitle))
        ) {
            if (loadingImage == null) {
                return;
            }
            // onPageStarted can fire more than once per load; returning while visible keeps the
            // callback from being registered a second time.
            if (loadingImage!!.visibility == View.VISIBLE) {
                return;
            }
            loadingImage!!.visibility = View.VISIBLE
            val drawable: Drawable? = loadingImage!!.getDrawable()
            if (drawable is AnimatedVectorDrawable) {
                // Safe to force here because loadingImage is non-null only after initLoadingImage
                // has created the callback.
                drawable.registerAnimationCallback(animationCallback!!)
                if (!drawable.isRunning()) {
                    drawable.start()
                }
            }
        }
    }

    private fun hideLoading() {
        if (!TextUtils.equals(pageTitle, getResources().getString(R.string.noLoadingTitle))
            && !TextUtils.equals(pageTitle, getResources().getString(R.string.otherNoLoadingTitle))
        ) {

            if (loadingImage == null) {
                return;
            }
            // The callback is unregistered before stopping so the end of the animation does not
            // restart it.
            val drawable = loadingImage!!.getDrawable()
            if (drawable is AnimatedVectorDrawable) {
                drawable.unregisterAnimationCallback(animationCallback!!)
                if (drawable.isRunning()) {
                    drawable.stop()
                }
            }
            // Called from both onProgressChanged and onPageFinished, and again in onDestroy; a
            // repeat call finds nothing registered and only sets GONE again.
            loadingImage!!.visibility = View.GONE
        }
    }

    private val chromeClient : WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Logs.debugWithTag(TAG, "newProgress = $newProgress")
            // Progress reaching 100 can hide the image before onPageFinished arrives; both paths
            // end in the same hideLoading.
            if (newProgress >= 100) {
                hideLoading()
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            Logs.debugWithTag(TAG, "receive title = $title")
            if (!TextUtils.equals(
                    pageTitle,
                    getResources().getString(R.string.noLoadingTitle)
                )
                && !TextUtils.equals(
                    pageTitle,
                    getResources().getString(R.string.otherNoLoadingTitle)
                )
            ) {
                // A page title replaces the action bar title only when there is an action bar and
                // the title is non-empty.
                if (getActionBar() != null && !TextUtils.isEmpty(title)) {
                    getActionBar()!!.title = title
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            Logs.debugWithTag(TAG, "文件选择")
            // Held until onFileChooserResult answers and clears it.
            this@WebViewActivity.filePathCallback = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Restricts the chooser to images through the image MIME type.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            fileChooserLauncher.deliver(
                Intent.createChooser(
                    intent,
                    getString(R.string.fileChooserTitle)
                )
            )
            // Returning true tells the WebView the request is being handled, so the stored
            // callback must be answered later.
            return true
        }
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered while the activity is being constructed, which the activity result API requires
     * to happen before the activity is started; ResultHandler.of wraps the launcher that
     * onShowFileChooser uses.
     */
    private val fileChooserLauncher: ResultHandler<Intent> = ResultHandler.of(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onFileChooserResult(activityResult)
    })

    /**
     * Each path that finds a pending callback answers it once and clears it: a successful pick
     * with a URI sends a one-element array, while a missing URI or a cancelled chooser sends null,
     * meaning nothing was chosen.
     */
    private fun onFileChooserResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data: Uri? = result.data?.data
            Logs.debugWithTag(TAG, "File chooser result = $data")
            if (filePathCallback != null) {
                if (data != null) {
                    filePathCallback!!.onReceiveValue(arrayOf(data))
                } else {
                    filePathCallback!!.onReceiveValue(null)
                }
                filePathCallback = null
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    /**
     * Adapts the WebView download callback to onDownloadStart.
     */
    private val downloadListener : DownloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        onDownloadStart(
            url,
            userAgent,
            contentDisposition,
            mimetype,
            contentLength
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val bundle = intent.extras
        // With no extras there is no URL to show, so the activity closes at once.
        if (bundle == null) {
            finish()
            return
        }
        val url = bundle.getString("URL")
        pageTitle = bundle.getString("TITLE")
        Logs.infoWithTag(
            TAG,
            "webview title=" + pageTitle + ",url=" + url + ",actionBar=" + getActionBar()
        )
        setupActionBar(pageTitle)
        initLoadingImage()
        webView = findViewById(R.id.webView)
        if (webView != null) {
            webView!!.webViewClient = pageClient
            webView!!.webChromeClient = chromeClient
            webView!!.setDownloadListener(downloadListener)
            if (!url.isNullOrEmpty() && url.startsWith("file:///android_asset")) {
                Logs.debugWithTag(TAG, "url.startWith 'file' ")
                webView!!.setBackgroundColor(getColor(R.color.assetPageBackground))
            } else {
                webView!!.setBackgroundColor(getColor(R.color.webPageBackground))
                val settings: WebSettings = webView!!.settings
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
                // A fixed 100 percent text zoom keeps page text from following the system font
                // scale.
                settings.textZoom = 100
                // Pinch zoom works while displayZoomControls off hides the on-screen zoom buttons.
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
                settings.loadWithOverviewMode = true
                // Always fetches from the network instead of the cache.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // A missing or empty URL leaves the WebView blank.
            if (!TextUtils.isEmpty(url)) {
                webView!!.loadUrl(url.toString())
            }
        }
    }

    override fun onDestroy() {
        // Stops the animation and unregisters its callback before the views go away.
        hideLoading()
        if (webView != null) {
            // The WebView is taken out of the view hierarchy before destroy is called on it.
            val parent = webView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            webView!!.stopLoading()
            webView!!.clearHistory()
            webView!!.removeAllViews()
            webView!!.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (webView != null) {
            // Back walks the WebView history first; only when there is no page to go back to does
            // the default handling close the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow set in setupActionBar arrives as android.R.id.home and closes the activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        Logs.debugWithTag(TAG, "Download url = $url")
        // Hands the download URL to whichever app handles ACTION_VIEW for it.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        if (uri != null) {
            intent.data = uri
            startActivity(intent)
        }
    }


    /**
     * Does nothing without an action bar or a title; otherwise it shows the title with an up arrow
     * that onOptionsItemSelected handles.
     */
    fun setupActionBar(title: String?) {
        val actionBar = getActionBar()
        if (actionBar == null || title.isNullOrEmpty()) {
            return
        }
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.backindicator)
        actionBar.title = title
    }

    companion object {
        private const val TAG = "WebViewActivity"
    }
}
