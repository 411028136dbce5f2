/*
 * Keeps one overlay view alive across the app's activities by following their lifecycle. It builds
 * the overlay once, from the first activity created. On each resume it attaches the overlay to
 * that activity, and on each pause it detaches it, tracking the front activity in currentActivity.
 * log either appends a timestamped line to the overlay's log panel or forwards the message to the
 * overlay.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import java.util.Date

class OverlayLifecycleCallbacks(application: Application, dependencies: SessionManager2) :
    Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
    private var overlayView: OverlayView? = null
    /** The overlay view, as MainActivity reads it to hide its panel on back. */
    val overlay: OverlayView?
        get() = overlayView
    /**
     * Kept as CommandListener but cast back to SessionManager2 when the overlay is built, so the
     * constructor argument must stay a SessionManager2.
     */
    private val dependencies: CommandListener = dependencies

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the first created activity builds the overlay, using the application context, and
        // later creations reuse it.
        if (overlayView == null) {
            currentActivity = activity
            val callback = OverlayCallback()
            callback.owner = this
            overlayView =
                OverlayView(
                    activity.applicationContext,
                    dependencies as SessionManager2,
                    callback)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val className = activity.componentName.className
        currentActivity = activity
        // Activities whose class name contains any of these four words hide the overlay's panel,
        // but the overlay itself is still attached below.
        if (className.contains("ConfigMngr") || className.contains("ToolMapScreen") || className.contains(
                "ManualActivity") || className.contains("SimulatorActivity")) {
            if (overlayView != null && overlayView!!.overlayHost.panel.visibility == View.VISIBLE) {
                overlayView!!.overlayHost.panel.visibility = View.GONE
            }
        }
        if (overlayView != null) {
            // A view can have only one parent, and pause detaches it, so a resume normally finds
            // no parent and adds the view full-screen to the new activity.
            if (overlayView!!.parent == null || (overlayView!!.parent as ViewGroup).indexOfChild(overlayView!!) == -1) {
                // attach the overlay to the resumed activity unless it is already attached
                activity.addContentView(overlayView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val parent = overlayView?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(overlayView)
        }
        currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun log(message: String, endOfLine: Boolean) {
        if (overlayView != null) {
            if (endOfLine) {
                val text = overlayView!!.viewController.trackingModule.logPanel.textView
                val logPanelTextView = text.text

                val currentDate = TimeFormats.TIME_FORMAT.format(Date(System.currentTimeMillis()))
                // For text "a" and message "m", the result is "a\n<time> - m\n", and the text
                // grows with every call.
                val logText = "$logPanelTextView\n$currentDate - $message" + '\n'

                text.text = logText

                // The bottom of the last line minus the view height: 20 lines of 30 px in a 400 px
                // view give 200, so the view scrolls 200 px to show the newest line.
                val scrollAmount = text.layout.getLineTop(text.lineCount) - text.height
                // if there is no need to scroll, scrollAmount will be <=0
                if (scrollAmount > 0) {
                    text.scrollTo(0, scrollAmount)
                } else {
                    text.scrollTo(0, 0)
                }
            } else {
                val view = overlayView!!

                // Lines that are not final go to the overlay's own log, which runs later through
                // its handler.
                view.overlayHost.handler.post { view.log(message) }
            }
        }
    }
}
