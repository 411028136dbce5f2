/*
 * Binds a distraction card to its view model: the title follows the nationalAverage LiveData, and
 * a click on the click target starts a user data refresh. Change notifications set bits in
 * dirtyFlags, and requestRebind schedules executeBindings. executeBindings takes and clears the
 * bits under the lock before it touches any view. Bit 0x1 marks a nationalAverage change and 0x4 a
 * full invalidation.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.privilia.views.DrivewayCardView
import com.privilia.views.PercentageBarView
import com.targatelematics.targadrive.R

class HomeDistractionCardBinding private constructor(view: View, bindings: Array<Any?>) : HomeDistractionBinding(
    null,
    view,
    bindings[2] as Button,
    bindings[3] as DrivewayCardView,
    bindings[6] as RelativeLayout,
    bindings[4] as LinearLayout,
    bindings[5] as PercentageBarView,
    bindings[8] as TextView,
    bindings[1] as TextView
), ClickHandler3 {

    /**
     * Maps nine views through viewIndexById, whose entries cover indices 3 to 8; the base class
     * receives the cast views.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 9, null, viewIndexById))

    val clickCallback: OnClickDispatcher

    /**
     * Starts with every bit set, but init calls invalidateAll, which narrows it to 0x4 before the
     * first bind.
     */
    var dirtyFlags: Long = -1L

    init {
        clickTarget.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        titleView.setTag(null)
        setRootTag(view)
        clickCallback = OnClickDispatcher(1, 1, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 instead of or-ing it drops a pending 0x1 bit, but 0x4 alone still
            // passes the 0x7 checks.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only local field 0 with field id 0 marks the title dirty and returns true; any other pair
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change arriving during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val driverSource = viewModel
        var androidDatabindingAdapterTextViewSetTextAndroidString: String? = null

        if ((dirtyFlags and 0x7L) != 0L) {
            // read driverSource.nationalAverage
            run {
                val driverSourceNationalAverage = driverSource?.nationalAverage
                // The observer is re-registered on each bind, so a replaced LiveData is followed;
                // a missing view model registers null.
                updateLiveDataRegistration(0, driverSourceNationalAverage)

                if (driverSourceNationalAverage != null) {
                    // read driverSource.nationalAverage.value
                    androidDatabindingAdapterTextViewSetTextAndroidString = driverSourceNationalAverage.value as String?
                }
            }
        }
        // the click callback is attached only on a full rebind
        if ((dirtyFlags and 0x4L) != 0L) {
            clickTarget.setOnClickListener(clickCallback)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // The title becomes null when the view model or its LiveData is missing.
            TextViewBindingAdapter.setText(titleView, androidDatabindingAdapterTextViewSetTextAndroidString)
        }
    }

    override fun onItemClick(sourceView: View?, callbackId: Int) {
        // driverSource
        val driverSource = viewModel
        if (driverSource != null) {
            val appContext = AppContainer.getInstance().context as Context?
            var isConnected = false
            appContext?.let {
                val connMgr = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connMgr.activeNetworkInfo
                // A connecting network counts as online. With no context or no network, the
                // offline alert is shown instead.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    isConnected = true

                    val userRepository = driverSource.userRepository
                    userRepository.invalidate()
                    userRepository.requestSync(true)
                }
            }

            if (!isConnected) {
                driverSource.offlineAlertVisible.setValue(true)
                // Alert type 3 goes together with offlineAlertVisible in the no-network case.
                driverSource.alertType.setValue(3)
            }
        }
    }

    companion object {
        @JvmField
        val viewIndexById = SparseIntArray().apply {
            put(R.id.card, 3)
            put(R.id.home_distraction_driver_scores_container, 4)
            put(R.id.home_distraction_national_average_bar, 5)
            put(R.id.distraction_refresh_alert, 6)
            put(R.id.imageViewAlert, 7)
            put(R.id.tv_last_update, 8)
        }
    }
}
