package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * The engineering overlay that OverlayLifecycleCallbacks moves into each resumed activity: a panel
 * holding the engineering tab views, whose log tab receives the overlay's log lines.
 */
class OverlayView(context: Context, sessionManager: SessionManager2, callback: OverlayCallback) :
    FrameLayout(context) {
    /** The panel and the main-thread handler that log lines from other threads are posted to. */
    class Host(val panel: View, val handler: Handler)

    val viewController = ServiceModules(context, sessionManager, callback)
    val overlayHost: Host

    /** The same holder; MainActivity reads it under this name. */
    val binding: Host
        get() = overlayHost

    init {
        val modules = LinearLayout(context)
        modules.orientation = LinearLayout.VERTICAL
        for (module in viewController.modules) {
            modules.addView(module as View, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val panel = ScrollView(context)
        panel.addView(modules)
        addView(panel, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlayHost = Host(panel, Handler(Looper.getMainLooper()))
    }

    /** Appends a line to the log tab. */
    fun log(message: String) {
        viewController.trackingModule.logPanel.textView.append(message + '\n')
    }
}

/** The log tab's view binding, as the overlay reads it. */
val LogInfoTabView.logPanel: LogInfoTabLayoutBinding
    get() = binding

/** The log text view of the log tab's binding. */
val LogInfoTabLayoutBinding.textView: TextView
    get() = logsView
