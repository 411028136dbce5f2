/*
 * Shows one web page in a WebView, taking the title and URL from the launching intent's TITLE and
 * URL extras. onCreate logs a screen_view event and sets up the action bar. Only when a URL and
 * the webview_wrapper layout are both present does it create the ObservableWebView and check
 * connectivity. With a connected network the page loads and the WebView is added to the wrapper;
 * otherwise networkErrorHandler starts, and showNetworkError swaps the progress bar and wrapper
 * for an error message. Back presses walk the WebView history before leaving, and onDestroy frees
 * the WebView.
 */
package com.privilia.ui.activities.simplewebview

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.privilia.bestdriver.ui.view.ObservableWebView
import com.privilia.views.DefaultActionBar
import com.targatelematics.targadrive.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AppContainer
import unnamed.BaseActivity
import unnamed.ClickHandler4
import unnamed.CountdownTimer
import unnamed.Encryptor
import unnamed.KeyHandler
import unnamed.ShowErrorRunnable
import unnamed.WebViewClientHelper

open class SimpleWebViewActivity : BaseActivity() {

    var pageTitle: String? = null
    var url: String? = null

    var loading: Boolean = false

    lateinit var loadingProgressBar: ProgressBar

    lateinit var webViewWrapper: FrameLayout
    lateinit var webView: ObservableWebView

    lateinit var networkErrorHandler: CountdownTimer
    lateinit var webViewClientHelper: KeyHandler

    final override fun onBackPressed() {
        // Index 0 is the first loaded page, so any higher index means there is a page to go back
        // to; the isInitialized check covers screens where no WebView was created.
        if (::webView.isInitialized && webView.copyBackForwardList().currentIndex > 0) {
            webView.goBack()

        } else super.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_simple_web_view)

        // Throws if the activity has no intent; the TITLE extra is effectively required as well,
        // because setTitle(pageTitle!!) fails on null.
        val intent = intent!!
        pageTitle = intent.getStringExtra(TITLE)
        url = intent.getStringExtra(URL)

        Analytics.getInstance().trackEvent(
                AnalyticsEvent.screen_view,
                intent.getStringExtra("screen"),
                intent.getStringExtra("cat"),
                "view", null)

        // decorate action bar
        findViewById<DefaultActionBar>(R.id.action_bar)!!.apply {

            setBackBtnClickListener(ClickHandler4(27, this@SimpleWebViewActivity))
            setTitle(pageTitle!!)
        }

        networkErrorHandler = CountdownTimer()
        networkErrorHandler.listener = Encryptor(1, this)

        loadingProgressBar = findViewById(R.id.loading_progress_bar)!!

        loading = false

        // check if we need to fetch webview
        url?.let { findViewById<FrameLayout?>(R.id.webview_wrapper)?.let {

                webViewWrapper = it
                webView = ObservableWebView(applicationContext)

                webViewWrapper.visibility = View.VISIBLE

                webView.setWebViewClient(WebViewClientHelper(this))

                // check network connection
                applicationContext?.let { ctx ->

                    val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo, meaning there is no default network, falls through
                    // to the error path just like a disconnected one.
                    connectivityManager.activeNetworkInfo?.let { networkInfo ->

                        if (networkInfo.isConnectedOrConnecting) {

                            webView.loadUrl(url!!)

                            // add webview to layout
                            webViewWrapper.addView(webView)

                            // Returning from onCreate here is what skips networkErrorHandler.start
                            // when the page loads.
                            return
                        }
                    }
                }

                networkErrorHandler.start(this)
            }
        }
    }

    companion object {

        const val URL = "com.privilia.ui.activities.simplewebview.URL"
        const val TITLE = "com.privilia.ui.activities.simplewebview.TITLE"

        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun showNetworkError(instance: SimpleWebViewActivity) {

            // hide loading feedback
            instance.loadingProgressBar.visibility = View.GONE

            // hide the webView wrapper
            instance.webViewWrapper.visibility = View.INVISIBLE

            // show error instead
            with(AppContainer.getInstance().context as Context) {
                // Posted to the WebView's queue so the error is shown after the visibility
                // changes; the strings are read through the context held by AppContainer.
                instance.webView.post(
                        ShowErrorRunnable(
                                instance,
                                getString(R.string.network_error_message_title),
                                getString(R.string.network_error_message_explanation_text),
                                7
                        )
                )
            }
        }
    }

    final override fun onDestroy() {

        // Destroys the WebView only if onCreate created it, because reading an uninitialized
        // lateinit would throw.
        if (::webView.isInitialized) {
            webView.destroy()
        }

        super.onDestroy()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {

                // Calls the base back handling directly, so the home item leaves the screen
                // without walking back through the WebView history.
                super.onBackPressed()

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
}
