package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.privilia.core.data.device.device_events.monitors.TouchMonitorLog

/**
 * Notes the screen touches during the trip through an empty overlay that watches outside touches (only when the
 * app may draw overlays), and reports them as a "screen_touch" device event at the trip's start and end. Each touch
 * keeps its own uptime and the elapsed and uptime ms since the trip started.
 */
class TouchMonitor(
    val state: TripStartState,
    val context: Context,
    val config: TripConfig2,
    val listener: ComponentRuntime
) : RouteEventSource {

    val touches: MutableList<TouchMonitorLog.ScreenTouch> = ArrayList()
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var overlay: View? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initialize() {
        if (!Settings.canDrawOverlays(context)) {
            return
        }
        val view = View(context)
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                synchronized(touches) {
                    touches.add(TouchMonitorLog.ScreenTouch(event.eventTime,
                        SystemClock.elapsedRealtime() - state.elapsedTime, SystemClock.uptimeMillis() - state.uptime))
                }
            }
            false
        }
        val params = WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT)
        windowManager.addView(view, params)
        overlay = view
    }

    override fun end() {
        if (overlay != null) {
            windowManager.removeView(overlay)
            overlay = null
        }
    }

    override fun begin() {
        report("start")
    }

    override fun onSessionChanged() {
        report("end")
    }

    fun report(timing: String) {
        val list = synchronized(touches) { ArrayList(touches) }
        val event = ScreenTouchEvent("screen_touch", System.currentTimeMillis(), timing, "trip", list,
            Settings.canDrawOverlays(context))
        listener.onEvents(ListUtils.toArrayList(arrayOf(event)))
    }
}
