package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity

/**
 * The info web screen's page client: the loading bar shows while a page loads, and a page that fails to load shows
 * the screen's network error instead.
 */
class WebViewClientHelper(private val activity: SimpleWebViewActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.loading = true
        activity.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.loading = false
        activity.loadingProgressBar.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            SimpleWebViewActivity.showNetworkError(activity)
        }
    }
}
