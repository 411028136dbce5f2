package unnamed

import android.os.RemoteException
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.tasks.OnTokenCanceledListener

/**
 * Passes a cancellation of the caller's token on to the service's cancel token; a service that is
 * gone by then is ignored.
 */
class CancelTokenCanceller(private val token: ICancelToken?) : OnTokenCanceledListener {
    override fun onCanceled() {
        try {
            token?.cancel()
        } catch (e: RemoteException) {
        }
    }
}
