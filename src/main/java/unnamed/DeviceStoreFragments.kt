package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentBridge
import androidx.fragment.app.FragmentManager

// DeviceStore's activity-result role is FragmentManager's start-for-result callback; it names the library's classes
// and members by short names, joined here to androidx's.

/** The result the launched activity returned. */
typealias p2 = ActivityResult

val ActivityResult.i: Int
    get() = resultCode

val ActivityResult.s: Intent?
    get() = data

typealias HM = FragmentManager

/** The records of the fragments that started an activity for result, the latest last (mLaunchedFragments). */
val FragmentManager.E: LaunchedFragments
    get() = LaunchedFragments(FragmentBridge.getLaunchedFragments(this))

class LaunchedFragments(private val deque: java.util.ArrayDeque<*>) {
    /** Takes the latest record off the manager's list, null when there is none. */
    fun pollLast(): CM? = deque.pollLast()?.let { CM(it) }
}

/** One such record (FragmentManager.LaunchedFragmentInfo, package-private). */
class CM(private val info: Any) {
    /** The launching fragment's who. */
    val i: String
        get() = FragmentBridge.getLaunchedWho(info)

    /** The request code the fragment asked with. */
    val s: Int
        get() = FragmentBridge.getLaunchedRequestCode(info)
}

/** The manager's fragment store, which finds a fragment by its who. */
class ManagerFragmentStore(private val store: Any) {
    fun e(who: String?): Fragment? = FragmentBridge.findFragmentByWho(store, who)
}

val FragmentManager.c: ManagerFragmentStore
    get() = ManagerFragmentStore(FragmentBridge.getFragmentStore(this))

/** Hands the result to the fragment that asked for it. */
@Suppress("DEPRECATION")
fun Fragment.L(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)
