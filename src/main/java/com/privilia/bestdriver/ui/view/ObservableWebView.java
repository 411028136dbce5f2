/*
 * A WebView that applies its own settings in both constructors and, once a scroll listener is
 * attached, logs one analytics event when the terms screen's page has been scrolled to its end.
 * onScrollChanged reaches the fragment through the listener and checks its webView's remaining
 * content. It sets that fragment's consentScrolled flag so the event is logged only once per
 * fragment.
 */
package com.privilia.bestdriver.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppContainer;
import unnamed.FragmentScrollCallback;
import unnamed.ScrollCallback;
import unnamed.ServiceLocator;
import unnamed.TermsScreen;
import unnamed.WebViewRenderClient;

public class ObservableWebView extends WebView {

    public ScrollCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
        configureWebView();
    }

    public final void configureWebView() {
        // Skipped when shown in a layout editor preview, where isInEditMode is true.
        if (!this.isInEditMode()) {
            this.setBackgroundColor(0xffffffff);
            getSettings().setAllowContentAccess(true);
            getSettings().setAllowFileAccess(true);
            getSettings().setDomStorageEnabled(true);
            // setWebViewRenderProcessClient exists only from API level 29 (Q).
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.setWebViewRenderProcessClient(new WebViewRenderClient());
            }
        }
    }

    public ScrollCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int previousX, int previousY) {
        super.onScrollChanged(scrollX, scrollY, previousX, previousY);
        ScrollCallback callback = onScrollChangedCallback;
        if (callback == null) {
            return;
        }
        // The callback must be a FragmentScrollCallback holding a TermsScreen, or this
        // cast throws.
        TermsScreen termsConsentFragment = (TermsScreen) ((FragmentScrollCallback) callback).fragment;

        // check if end of webView is reached
        int offset = (int) Math.floor(termsConsentFragment.webView.getContentHeight() *
                ((Context) AppContainer.getInstance().context).getResources().getDisplayMetrics().density) - termsConsentFragment.webView.getScrollY();
        // getContentHeight is in CSS pixels, so it is scaled by screen density before scrollY is
        // subtracted; the end counts as reached when what remains fits within 105% of the view
        // height. E.g. content 1000 at density 2 with scrollY 1100 leaves 900, under 903 for an
        // 860-pixel view.
        if (offset <= termsConsentFragment.webView.getHeight() * 1.05) {
            // The flag keeps later scroll events from logging the same event again.
            if (!termsConsentFragment.consentScrolled) {
                Analytics analytics = Analytics.getInstance();
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "terms_consent", "onboarding", "scroll", "scrolled");
                termsConsentFragment.consentScrolled = true;
            }
        }
    }

    public void setOnScrollChangedCallback(final ScrollCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    public ObservableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.configureWebView();
    }
}
