/*
 * Shows the terms-and-conditions page given in the "ABOUT_URL" extra in a WebView, titled from
 * "HEADER_EXTRA", behind a full-screen loading dialog. onCreate shows the dialog and starts a
 * main-thread coroutine that installs the WebViewClient and loads the URL. Followed links are
 * loaded in the same WebView and wrapped in the Google Drive viewer when they end in a PDF suffix.
 * The dialog is cancelled when a page finishes without a pending redirect, and is dismissed in
 * onDestroy in any case.
 */
package com.lordalin.es.miwifi.activities.webview

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.BaseActivity
import com.lordalin.es.miwifi.databinding.ActivityCustomWebViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsAndConditionsPairingWebView : BaseActivity() {
    private lateinit var binding: ActivityCustomWebViewBinding

    private lateinit var webView: WebView
    var isRedirected: Boolean = false

    lateinit var url:String

    /**
     * Created on first use in onCreate and shown before the page loads; onPageFinished cancels it,
     * and onDestroy dismisses it if it is still up.
     */
    val waitForItDialog by lazy {
        Dialog(this, R.style.customDialogFullScreen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Flavor.isBrasil()) {
            val backButton: ImageView = findViewById(R.id.backButton)
            backButton.setImageDrawable(resources.getDrawable(R.drawable.ic_action_back_purple))
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }

        waitForItDialog.setContentView(R.layout.loading_dialog)
        waitForItDialog.show()

        webView = findViewById(R.id.webview)

        val mWebSettings = webView.settings
        mWebSettings.javaScriptEnabled = true

        // The !! makes onCreate throw when the activity is started without "ABOUT_URL".
        url = intent.getStringExtra("ABOUT_URL")!!

        binding.toolbarTitle.text = intent.getStringExtra("HEADER_EXTRA")

        // The scope is kept only in this local value, and withContext in loadWebView already runs
        // on the main thread, where WebView calls must happen.
        val mainScope = MainScope()
        mainScope.launch {
            loadWebView()
        }
    }

    private suspend fun loadWebView(){
        withContext(Dispatchers.Main) {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    isRedirected = false
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Loads the requested link, or the starting URL if none is given, wrapped in
                    // the viewer if it is a PDF.
                    if (view != null) view.loadUrl(checkPdfUrl(request?.url?.toString() ?: url))
                    isRedirected = true
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The isShowing check keeps later page loads, after the dialog is gone, from
                    // cancelling it again.
                    if (!isRedirected && waitForItDialog.isShowing) {
                        Log.d("KotlinWebView", "page finished, cancel dialog")
                        waitForItDialog.cancel()
                    }
                }
            }
            // The first URL is loaded without checkPdfUrl; only followed links get the PDF viewer
            // wrapping.
            webView.loadUrl(url)
        }

    }

    @Suppress("SameParameterValue")
    private fun checkPdfUrl(url: String): String {
        // Recognises fewer suffixes than the matching check in CustomWebView; for example,
        // "doc.pdf?utm_source=vivo-smart-wi-fi" is returned unchanged here.
        return if (url.endsWith(".pdf?utm_source=AppSW") || url.endsWith(".pdf")) {
            Log.d("KotlinWebView", "PDF check OK")
            "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
        } else {
            url
        }
    }

    fun goBack(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy closes the dialog while its window is still attached
        // to this activity.
        waitForItDialog.dismiss()
        super.onDestroy()
    }
}
