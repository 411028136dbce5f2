package unnamed

import android.content.Context
import android.content.Intent

/**
 * The engineering panel's session simulations: 0 closes the driver's session (the logout broadcast), 1 corrupts the
 * access token and 2 the refresh token, so that the next API call finds the session expired and notifies.
 */
class SessionSimulator {
    fun simulate(mode: Int) {
        when (mode) {
            0 -> LocalBroadcaster.getInstance(AppContainer.getInstance().context as Context)
                .sendBroadcast(Intent("com.privilia.core.log.out.drw.action"))
            1 -> SessionManager2.getInstance().saveAccessToken(CORRUPT_TOKEN)
            2 -> SessionManager2.getInstance().saveRefreshToken(CORRUPT_TOKEN)
        }
    }

    companion object {
        const val CORRUPT_TOKEN = "corrupt"
    }
}
