/*
 * Holds five event streams for screens to observe, with post helpers that wrap a value before
 * sending it. It also offers a connectivity check that is worked out again on each read.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel

open class NetworkViewModel : BaseViewModel() {
    @JvmField val itemEvents = MultiModeLiveData(2)

    @JvmField val delayEvents = MultiModeLiveData(2)

    @JvmField val refreshEvents = MultiModeLiveData(2)

    @JvmField val errorEvents = MultiModeLiveData(2)

    @JvmField val dataEvents = MultiModeLiveData(2)

    /**
     * Wraps the action in a ScreenActionEvent so observers receive an event object rather than the
     * raw action.
     */
    fun postItem(item: ScreenAction) {
        itemEvents.send(ScreenActionEvent(item))
    }

    fun postError(title: String, body: String) {
        errorEvents.send(PopupData(title, body))
    }

    fun postRefresh() {
        refreshEvents.send(true)
    }

    fun postDelay() {
        delayEvents.send(1000)
    }

    /**
     * False both when there is no active network and when the active network is not connected.
     */
    val isNetworkConnected: Boolean
        get() {
            val cm = AppContainer.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected
        }
}
