package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The items a list screen shows; FlowCollector mode 0 puts each non-null list it collects here. */
class ItemListViewModel : ViewModel() {
    @JvmField
    val items = MutableStateFlow<List<Any?>>(emptyList())
}
