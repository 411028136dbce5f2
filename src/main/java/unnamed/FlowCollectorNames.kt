package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The scope FlowCollector's view-model constructor takes (and does not use). */
typealias CollectorScope = CoroutineScope

/** Sets the flow's value (the form FlowCollector writes its view-model states in). */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

/** A stored driver's guid, phone and photo, by the names FlowCollector reads them. */
val DriverData.guid: String get() = driverGuid
val DriverData.phone: String get() = cellNumber.orEmpty()
val DriverData.photoUrl: String? get() = avatarUrl
