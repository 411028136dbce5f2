package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The entries a list screen shows; FlowCollector mode 2 puts each non-null list it collects here. */
class EntryListViewModel : ViewModel() {
    @JvmField
    val entries = MutableStateFlow<List<Any?>>(emptyList())
}
