package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The records a list screen shows; FlowCollector mode 3 puts each non-null list it collects here. */
class RecordListViewModel : ViewModel() {
    @JvmField
    val records = MutableStateFlow<List<Any?>>(emptyList())
}
