package com.lordalin.es.miwifi.activities.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.WifiRequiredAppCompatActivity
import com.lordalin.es.miwifi.databinding.ActivityCustomWebViewBinding

class CustomWebView : WifiRequiredAppCompatActivity() {
    private lateinit var binding: ActivityCustomWebViewBinding

    private lateinit var webView: WebView
    /**
     * True from the moment a link is followed until the next page starts; while it is true, a
     * finished event is treated as belonging to the abandoned load.
     */
    private var isRedirected: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Flavor.isBrasil()) {
            val backButton: ImageView = findViewById(R.id.backButton)
            backButton.setImageDrawable(resources.getDrawable(R.drawable.ic_action_back_purple))
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }
        webView = findViewById(R.id.webview)

        val mWebSettings = webView.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true


        // "SECURITY_URL" takes precedence: when it is present, the title is not set and no PDF
        // wrapping is applied.
        var url: String? = intent.getStringExtra("SECURITY_URL")

        if (url == null) {
            url = intent.getStringExtra("ABOUT_URL")
            binding.toolbarTitle.text = intent.getStringExtra("HEADER_EXTRA")
            // The !! requires "ABOUT_URL" when "SECURITY_URL" is absent; onCreate throws if
            // neither extra is given.
            url = checkPdfUrl(url!!)
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                isRedirected = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Store links are opened in the market app, falling back to the plain URL
                if (url.contains("details?id=")) {
                    val index = url.indexOf("details?id=")
                    // Adding 11, the length of "details?id=", keeps everything after the marker,
                    // so ".../store/apps/details?id=com.foo&hl=es" gives appId "com.foo&hl=es".
                    val appId = url.substring(index + 11)
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse("market://details?id=$appId")
                        startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        startActivity(i)
                    }

                } else {
                    // Following the link here instead of letting the WebView do it sets the flag,
                    // so the interrupted page's finished event cannot hide the overlay early.
                    if (view != null) view.loadUrl(url)
                    isRedirected = true
                }
                // Returning true for every URL means the WebView never loads a link on its own,
                // and store links never open inside it.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Once a page has started, the flag is false again, so the first page to finish
                // without a further redirect removes the progress bar and its background.
                if (!isRedirected) {
                    Log.d("WebView", "Page finished")
                    binding.loadingProgressBar.visibility = View.GONE
                    binding.progressBackground.visibility = View.GONE
                }
            }
        }

        webView.loadUrl(url!!)
    }

    @Suppress("SameParameterValue")
    private fun checkPdfUrl(url: String): String {
        return if (url.endsWith(".pdf?utm_source=AppSW") || url.endsWith(".pdf") || url.endsWith(".pdf?utm_source=vivo-smart-wi-fi")) {
            Log.d("WebView", "PDF check OK")
            "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
        } else {
            Log.d("WebView", "PDF check - no PDF")
            url
        }
    }

    fun goBack(@Suppress("UNUSED_PARAMETER") view: View?) {
        onBackPressed()
    }

    /**
     * Finishing right after the default back handling makes sure the activity does not stay in the
     * back stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
