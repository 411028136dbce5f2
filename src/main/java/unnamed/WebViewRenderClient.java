/*
 * Writes a debug analytics entry when a WebView's render process stops responding; a render
 * process that becomes responsive again is ignored.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

public final class WebViewRenderClient extends WebViewRenderProcessClient {
    public final void onRenderProcessResponsive(WebView webView, WebViewRenderProcess webViewRenderProcess) {
    }

    /**
     * Only the log entry is written; the WebView and its render process are left as they are.
     */
    public final void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess) {
        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.debug, "webview: unresponsive");
    }
}
