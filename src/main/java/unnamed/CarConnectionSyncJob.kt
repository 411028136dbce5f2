/*
 * Picks out the connections that count as cars and uploads them once for each vehicle. run keeps
 * CAR and WIFI items as they are, but sends Bluetooth items to the repository's filter call and
 * keeps only those the reply marks as "car". The merged list is then expanded into one copyOf item
 * per vehicle and handed to dispatchCarsToApi, which posts the expanded list as JSON under the
 * current access token.
 */
package unnamed

import com.privilia.core.car_awareness.CarConnectionItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CarConnectionSyncJob(
    private val repository: CarAwarenessNotifier,
    private val connectionItems: ArrayList<CarConnectionItem>,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the trip-end hook launches it in: a coroutine body built with its (unused) continuation. */
    constructor(repository: CarAwarenessNotifier, connectionItems: ArrayList<CarConnectionItem>, continuation: Continuation<*>?) :
        this(repository, connectionItems)

    /** As a coroutine body: runs the sync in the launched coroutine's scope. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { run(scope) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun run(scope: CoroutineScope) {
        // Only BLUETOOTH items go to the filter call, while CAR and WIFI items bypass it.
        val listOfAllBtItems = connectionItems.filter { it.type == ConnectionType.BLUETOOTH.type }
        val filterBtListResponse = repository.fetchFilterResponse(ArrayList(listOfAllBtItems))
        Analytics.getInstance().log(AnalyticsEvent2.debug, "filterBtListResponse.list.size: ${filterBtListResponse.list.size}")
        // This is an exact match on the string "car", so any other isCar value drops the device.
        val listOfFilteredBtCars =
            filterBtListResponse.list.filter { filterResponse -> filterResponse.isCar == "car" }
        Analytics.getInstance().log(AnalyticsEvent2.debug, "listOfFilteredBtCars.size: ${listOfFilteredBtCars.size}")
        // The merged order is CAR items first, then matched Bluetooth items in reply order, then
        // WIFI items.
        val mergedFilteredList = ArrayList<CarConnectionItem>().apply {
            connectionItems.filter { it.type == ConnectionType.CAR.type }.let {
                addAll(it)
            }
            // Each kept reply must match an item by both uid and name, because first throws
            // NoSuchElementException otherwise. When several items match, the earliest one wins.
            listOfFilteredBtCars.forEach { filteredBtCarFilterResponse ->
                connectionItems.first { connectionItem ->
                    filteredBtCarFilterResponse.uid == connectionItem.uid && filteredBtCarFilterResponse.name == connectionItem.name
                }.let {
                    add(it)
                }
            }

            connectionItems.filter { it.type == ConnectionType.WIFI.type }.let {
                addAll(it)
            }
        }

        // Nothing is uploaded when no item survives.
        if (mergedFilteredList.isNotEmpty()) {
            val vehicles = repository.vehicles
            // one copy of every item per vehicle
            val preparedListForUpload = ArrayList<CarConnectionItem>().apply {
                // Items are expanded item by item: 2 items and 3 vehicles give 6 upload items,
                // with the first item's three copies first. With no vehicles the upload list is
                // empty but is still sent.
                mergedFilteredList.forEach { item ->
                    vehicles.forEach { vehicle ->
                        add(CarConnectionItem.copyOf(item).apply {
                            this.vehicleId = vehicle.id
                        })
                    }
                }
            }
            dispatchCarsToApi(mergedFilteredList, preparedListForUpload)
        }
    }

    /**
     * The completion receives the merged list, while the body carries the per-vehicle items.
     */
    private fun dispatchCarsToApi(cars: ArrayList<CarConnectionItem>, uploadItems: ArrayList<CarConnectionItem>) {
        val completion = Dispatcher(repository, 5, cars)
        val api = repository.carConnectionApi
        // Without an access token the method returns before anything is posted.
        val token = SessionManager2.getInstance().getAccessToken() ?: return
        val callback = CarConnectionCallback(api, completion)
        val client = api.client as CarConnectionApi
        val body = CarConnectionApi.toJson(uploadItems)
        // Posts the JSON body with an empty map through the JSON client, tagged
        // "CarConnectionApi_ADD", with the callback wrapped in MainHolder.
        ApiClient.post(
            (client.network as RequestFactory).clientFor(RequestType2.JSON),
            CarConnectionApi.endpointFor(token),
            HashMap(),
            body,
            "CarConnectionApi_ADD",
            client,
            MainHolder(10, callback)
        )
    }
}
