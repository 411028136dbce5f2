/*
 * Runs LoadListCoroutine on the AppConstants.defaultSettings context with a fresh ValueWrapper.
 * Once that block returns, the wrapper's value is cast to a BaseTripData list and passed to
 * setItems.
 */
package unnamed

import com.privilia.core.driving.helpers.BaseTripData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun ItemRepository.loadItems() {
    val itemsRef: ValueWrapper = ValueWrapper()
    withContext(AppConstants.defaultSettings, LoadListCoroutine(itemsRef, this, null) as suspend CoroutineScope.() -> Any?)
    setItems(itemsRef.value as List<BaseTripData>)
}
