package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment whose posted check (MultiTaskRunnable kind 12) requires its host while its view is attached.
 */
open class ContentFragment : Fragment() {
    /** The fragment's view while it has one. */
    val attachedView: View?
        get() = view
}
