package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentBridge
import androidx.fragment.app.FragmentManager

// DeviceStore's activity-result role is FragmentManager's start-for-result callback; it reaches the manager's
// package-private launch records and fragment store through FragmentBridge.

/** The records of the fragments that started an activity for result, the latest last (mLaunchedFragments). */
val FragmentManager.launchedFragments: LaunchedFragments
    get() = LaunchedFragments(FragmentBridge.getLaunchedFragments(this))

class LaunchedFragments(private val deque: java.util.ArrayDeque<*>) {
    /** Takes the latest record off the manager's list, null when there is none. */
    fun pollLast(): LaunchedFragmentInfo? = deque.pollLast()?.let { LaunchedFragmentInfo(it) }
}

/** One such record (FragmentManager.LaunchedFragmentInfo, package-private). */
class LaunchedFragmentInfo(private val info: Any) {
    /** The launching fragment's who. */
    val who: String
        get() = FragmentBridge.getLaunchedWho(info)

    /** The request code the fragment asked with. */
    val requestCode: Int
        get() = FragmentBridge.getLaunchedRequestCode(info)
}

/** The manager's fragment store, which finds a fragment by its who. */
class ManagerFragmentStore(private val store: Any) {
    fun findFragmentByWho(who: String?): Fragment? = FragmentBridge.findFragmentByWho(store, who)
}

val FragmentManager.fragmentStore: ManagerFragmentStore
    get() = ManagerFragmentStore(FragmentBridge.getFragmentStore(this))
