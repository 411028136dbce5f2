/*
 * Handles taps for a VerifyCodeFragment, and kind picks the action: kind 0 hides the soft keyboard
 * and goes back, and any other kind tries to resend the code. The resend path logs a tap event,
 * then checks the context's active network. When connected, it holds the presenter's dialogLock
 * while it calls initDialog and sends a verification request for the presenter's mobile with a
 * ResendCodeCallback. If there is no context or no connected network, it reports the missing
 * connection through the fragment's countdown and logs a screen view.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager

class ClickListener(val owner: VerifyCodeFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = owner.requireActivity()
                val focused = activity.currentFocus
                // Hiding needs the focused view's window token, so with no focused view the
                // keyboard step is skipped and only back navigation runs.
                if (focused != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focused.windowToken, 0)
                }
                activity.onBackPressed()
            }

            else -> {
                val fragment = owner
                ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.user_action,
                    "enter_code",
                    "onboarding",
                    "tap",
                    "resend_code_tapped"
                )
                val presenter = fragment.presenter
                val ctx = (presenter.owner as VerifyCodeFragment).context
                if (ctx != null) {
                    val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val ni = cm.activeNetworkInfo
                    // A network that is still connecting counts as usable, so the request can be
                    // sent before the link is fully up.
                    if (ni != null && ni.isConnectedOrConnecting) {
                        synchronized(presenter.dialogLock) {
                            presenter.initDialog()
                            val client = VerificationApiClient(
                                AppServices.networkManager.resolve(RequestType2.JSON_NO_AUTH),
                                0
                            )
                            // presenter.mobile is cast to String, so the request can only be built
                            // when mobile holds a non-null String.
                            client.requestVerification(
                                presenter.mobile as String,
                                ResendCodeCallback(presenter)
                            )
                            // Returning here skips the no-connection handling below, which runs
                            // only when the context is null or no network is connected or
                            // connecting.
                            return
                        }
                    }
                }
                // No usable connection: tell the screen and log the assistance view
                val view = presenter.owner as VerifyCodeFragment
                view.countdown.onNoConnection(view.context)
                ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.screen_view,
                    "no_connection",
                    "app_assistance",
                    "view",
                    null as String?
                )
            }
        }
    }
}
