package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privilia.bestdriver.ui.view.ObservableWebView
import com.targatelematics.targadrive.R

/**
 * The onboarding's terms consent step: the terms the app config names (urls.termsOfUseUrl) in a web
 * view (scrolling to its end is logged once, through ObservableWebView) and the agree button
 * (ClickHandler4 kind 29), which records the consent to termsVersion when online and shows the
 * no-connection popup (helper) otherwise.
 */
class TermsScreen : BaseFragment2() {
    lateinit var webView: ObservableWebView
    @JvmField var consentScrolled = false
    /** The version of the terms shown, logged with the consent: their address (no config or reply names another). */
    var termsVersion: String = ""
    val helper = CountdownTimer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_terms_consent, container, false)
        webView = view.requireViewById(R.id.terms_web_view)
        webView.setOnScrollChangedCallback(FragmentScrollCallback(this))
        termsVersion = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().urls.termsOfUseUrl
        webView.loadUrl(termsVersion)
        view.requireViewById<View>(R.id.terms_agree_button).setOnClickListener(ClickHandler4(29, this))
        return view
    }
}

/** The no-connection popup, under the name the terms step calls it by. */
fun CountdownTimer.showDialog(activity: android.app.Activity) {
    show(activity)
}
