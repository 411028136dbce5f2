package unnamed

import android.content.AsyncQueryHandler
import android.net.Uri
import androidx.lifecycle.LiveData

/**
 * car-app's CarConnectionTypeLiveData (package-private; CarConnection.getType() hands it out) as the copy of its
 * broadcast receiver's queryForState (DispatchingReceiver kind 10) reads it: the private query handler, and the
 * private projection-host URI it queries.
 */
class CarConnectionQuery(val liveData: LiveData<Int>) {
    val queryHandler: AsyncQueryHandler
        get() = LibraryFields.get(liveData, "mQueryHandler") as AsyncQueryHandler

    companion object {
        val CONNECTION_URI: Uri
            get() = LibraryFields.get(Class.forName("androidx.car.app.connection.CarConnectionTypeLiveData"), "PROJECTION_HOST_URI") as Uri
    }
}
