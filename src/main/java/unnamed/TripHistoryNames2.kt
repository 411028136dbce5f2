package unnamed

import android.widget.AbsListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privilia.core.driving.helpers.BaseTripData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** The trip history screen's coroutine launcher: CameraPhotoHelper.launchAsync (flags bit 0: no context given). */
object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, flags: Int): Job =
        CameraPhotoHelper.launchAsync(scope, context, block, flags)
}

/** The app-wide scope the trip history's background updates run in (IO threads, one failure does not cancel the rest). */
class BackgroundScope private constructor() : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    companion object {
        @JvmField
        val INSTANCE = BackgroundScope()
    }
}

/**
 * A trip counts as synced once the server's addresses for its start and end are in (the address requests that
 * BaseTripData.submitTripLocations queues are answered).
 */
fun BaseTripData.isSynced(): Boolean = hasAddresses()

/** The trip's id as the app sends it: the user id and the trip's detection time joined by "_" (BaseTripData.updateBusinessTrip). */
fun BaseTripData.getTripId(): String = AppServices.userData.getUserId().toString() + "_" + tripDetectionTime

/** The progress observers of the trip history screen (0 list, 1 trip edit, 2 bulk edit): a posted count shows the progress popup. */
class ProgressHandler(@JvmField val helper: Dispatcher, @JvmField val kind: Int) : Transformer {
    override fun transform(source: Any?): Any {
        val activity = (helper.secondary as java.lang.ref.SoftReference<*>).get() as android.app.Activity?
        if (activity != null) {
            (helper.primary as SessionController).showProgressDialog(source as Int, activity, activity.window.decorView)
        }
        return Unit
    }
}

/** The message observers of the trip history screen (0 and 1, its two dialog LiveDatas): a posted PopupData is shown over [root]. */
class DialogHandler(@JvmField val helper: Dispatcher, @JvmField val root: android.view.View, @JvmField val kind: Int) :
    Transformer by ViewObserverFactory(helper, root, 2)

/**
 * The trip history sheet's list scroll (kind 0): the bottom sheet follows a drag only while its trip-type list is
 * scrolled to the top, so scrolling the list does not drag the sheet.
 */
class ListScrollListener(@JvmField val kind: Int, @JvmField val owner: Any) : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val fragment = owner as TripHistoryFragment
        val atTop = view == null || !view.canScrollVertically(-1)
        (fragment.bottomSheetBehavior as BottomSheetBehavior<*>).isDraggable = atTop
    }
}
