package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

// yields the view itself, then every view below it when it is a ViewGroup
public suspend fun SequenceScope<View>.getAllChildren(self: View) {
    // The view is yielded before anything below it.
    yield(self)
    if (self is ViewGroup) {
        yieldAll(self.descendants)
    }
}
