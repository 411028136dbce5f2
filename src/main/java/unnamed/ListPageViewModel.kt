package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The rows of a list page; FlowCollector mode 5 puts each non-null list it collects here. */
class ListPageViewModel : ViewModel() {
    @JvmField
    val listData = MutableStateFlow<List<Any?>>(emptyList())
}
