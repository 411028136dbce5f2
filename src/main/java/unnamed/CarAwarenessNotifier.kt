/*
 * Holds a car connection that waits for the user's answer, stored as JSON, and turns that answer
 * into status changes on the repository's connections. Confirm, reject and undetermined each
 * filter repo.connectionState by the pending connection's uid, set a status on the matches and
 * pass them to saveConnections. saveConnections shows progress and uploads through the repository,
 * with a ConnectionNotifier whose delegate is this object. markConnectionShown counts how often a
 * connection was offered and clears the pending item, and isFrequentlyShown reads that count. The
 * vehicle list is rebuilt from wifiRepo whenever the secure-storage observable emits.
 */
package unnamed

import android.annotation.SuppressLint
import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.core.car_awareness.CarConnectionItem
import com.privilia.core.car_awareness.ConnectionsFilterItemRequest
import com.privilia.core.car_awareness.ConnectionsFilterListRequest
import com.privilia.core.car_awareness.ConnectionsFilterListResponse
import com.privilia.core.car_awareness.ShownConnectionItem
import com.privilia.core.car_awareness.ShownConnectionList
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.Collections

@SuppressLint("CheckResult")
class CarAwarenessNotifier(
        @JvmField val repo: SharedHolder2,
        val storageManager: StorageManager,
        @JvmField val wifiRepo: WifiListStore,
        @JvmField val configRepo: TaggedHolder,
        private val filterRequester: Dispatcher,
        @JvmField val componentsPriorities: ComponentListener): CarConnectionManager(), ConnectionActions, CarComponent {

    /**
     * The list is replaced as a whole on each emission, never changed in place, so a position
     * passed to the vehicle methods indexes whatever list is current at call time.
     */
    var vehicles = Collections.synchronizedList(listOf<VehicleData>())
    /**
     * clearConnectionUi and dismissDialogs check isInitialized first, but the dialog and save
     * methods read it directly, so it must be assigned before they run.
     */
    lateinit var mCarConnectionUiController: WeakReference<CarConnectionUi>

    /** The car-connection API the repository sends through (SharedHolder2's tertiary); CarConnectionSyncJob adds the merged list with it. */
    val carConnectionApi: CarConnectionApi
        get() = repo.tertiary as CarConnectionApi
    var hasPendingUpdate: Boolean = false

    override val featureType = ComponentType.CarAwareness

    /**
     * Property initializers and init blocks run in declaration order, so this registration happens
     * before connectionSubscription below is created.
     */
    init {
        (AppContainer.getInstance().componentsPrioritiesManager as ComponentListener).addComponent(this)
    }

    // Rebuilds the sorted vehicle list whenever the source emits
    private val connectionSubscription = ServiceLocator.secureStorage.observable.subscribe {
        // Lowercasing makes the order case-insensitive: "audi" sorts before "BMW", where a plain
        // string sort would put "BMW" first.
        vehicles = Collections.synchronizedList(CarUtils.getVehicles(wifiRepo).sortedBy { it.details.notification_displayname.lowercase() })
    }

    /** As a tracked component: active while a connection waits to be confirmed (it keeps lower-priority prompts back). */
    override fun isActive(): Boolean = hasPendingConnection()

    /** Stopped for a higher-priority prompt: its connection dialogs are dismissed. */
    override fun stop() = dismissDialogs()

    /** The sorted vehicles the prompt offers (MainActivity's landing page). */
    val vehiclesList: List<VehicleData>
        get() = vehicles

    /** The pending connection is snoozed once it has been shown often (isFrequentlyShown), so it isn't offered again. */
    val isSnoozed: Boolean
        get() = pendingConnection?.let { isFrequentlyShown(it) } ?: false

    /** Whether the landing page offers the link to the other vehicles: the connection is stored for more than one. */
    fun getVehicleOptions(conn: CarConnectionItem): Boolean =
        (repo.connectionState.value?.count { it.uid == conn.uid } ?: 0) > 1

    /**
     * Position -1 means no vehicle was picked, and every stored connection with the pending uid is
     * rejected. Any other position confirms only the row whose vehicleId matches
     * vehicles[position]. For example, with the uid stored for vehicles A and B, picking B's index
     * confirms B's row and leaves A's status as it was. filter returns the repository's own item
     * objects, so the status is changed on them in place.
     */
    override fun confirmForVehicle(position: Int) {
        val shownConn = pendingConnection!!

        if (position == -1) {
            var connections = repo.connectionState.value?.filter { it.uid == shownConn.uid }
            connections?.forEach { connectionItem -> connectionItem.status = ConnectionStatus.REJECTED.status }
            saveConnections(ArrayList(connections!!), false)
        } else {
            val vehicleId = vehicles[position].id
            val connections = repo.connectionState.value?.filter { it.uid == shownConn.uid && it.vehicleId == vehicleId }
            connections?.forEach { connectionItem -> connectionItem.status = ConnectionStatus.CONFIRMED.status }
            saveConnections(ArrayList(connections!!), false)
        }
    }

    /**
     * Unlike confirmForVehicle, this path has no -1 case, so position must index vehicles.
     */
    override fun rejectForVehicle(position: Int) {
        val shownConn = pendingConnection!!
        val vehicleId = vehicles[position].id
        val connections = repo.connectionState.value?.filter { it.uid == shownConn.uid && it.vehicleId == vehicleId }
        connections?.forEach { it.status = ConnectionStatus.REJECTED.status }
        saveConnections(ArrayList(connections!!), false)
    }

    /**
     * This is the only answer path that passes byTimeout as true, which becomes the notifier's
     * inProgress flag.
     */
    override fun markUndetermined() {
        val shownConn = pendingConnection!!
        val connections = repo.connectionState.value?.filter { it.uid == shownConn.uid }
        connections?.forEach { it.status = ConnectionStatus.UNDETERMINED.status }
        saveConnections(ArrayList(connections!!), true)
    }

    /**
     * The pending connection must exist, because the uid is read with !!.
     */
    override fun markConnectionShown() {
        val connItem = pendingConnection
        val itemId = connItem!!.uid

        val shownConnList: ArrayList<ShownConnectionItem> = (repo.readShownConnections().shownConnList
                ?: arrayListOf())
        var shownConnection : ShownConnectionItem? = null
        for (item in shownConnList) {
            if (item.uid == itemId) {
                shownConnection = item
                break
            }
        }

        // The first showing adds a new record. Later showings raise its shownCount by one, and
        // isFrequentlyShown reads that count.
        if (shownConnection == null) {
            shownConnList.add(ShownConnectionItem(itemId))
        } else {
            shownConnection.shownCount += 1
        }

        val list = ShownConnectionList(shownConnList)
        repo.saveShownConnections(list)

        // Storing the JSON for null means pendingConnection then reads back null, so
        // hasPendingConnection and isActive return false after this call.
        storageManager.put("p_car_notif__t", 0L, false)
        storageManager.put("p_car_pop_conn__j", AppServices.gson.toJson(null as Any?), false)
    }

    override fun clearConnectionUi() {
        if (::mCarConnectionUiController.isInitialized) {
            val carConnectionsUi = mCarConnectionUiController.get()
            carConnectionsUi?.clearDialogs()
        }
        cancelConnectionNotification()
    }

    fun cancelConnectionNotification() {
        val context = AppContainer.getInstance().context
        // The notification is cancelled with a null tag and id 113, and then an analytics event of
        // type "connections" is logged.
        NotificationHelper(context).notificationManager.cancel(null, 113)

        val eventLog = HashMap<String, Any?>()
        eventLog["type"] = "connections"
        (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(AnalyticsEvent2.local_push_removed, SystemUtils.mapToJsonString(eventLog))
    }

    override fun hasPendingConnection(): Boolean {
        return pendingConnection != null
    }

    /**
     * The item is deserialized from storage on every read, so each call returns a new object.
     * Writes to p_car_pop_conn__j show up on the next access.
     */
    private val pendingConnection: CarConnectionItem?
        get() {
            val shownConnectionJson = storageManager.getString("p_car_pop_conn__j")
            return AppServices.gson.fromJson(shownConnectionJson, object : TypeToken<CarConnectionItem>() {

            }.type)
        }

    override fun showConnectionDialog() {
        val shownConn = pendingConnection!!
        // This always uses the first vehicle's key, so vehicles must be non-empty and that
        // vehicle's key non-null.
        var vehicleKey = vehicles[0].details.key
        val carConnectionsUi = mCarConnectionUiController.get() ?: return
        carConnectionsUi.showDialog(0, shownConn.name, vehicleKey!!, false)
    }

    override fun showSelectedConnectionDialog(position: Int) {
        val shownConn = pendingConnection!!

        // When position is -1, the key stays an empty string and the dialog is opened with it.
        var vehicleKey: String? = ""
        if (position != -1)
            vehicleKey = vehicles[position].details.key

        val carConnectionsUi = mCarConnectionUiController.get() ?: return
        carConnectionsUi.showDialog(position, shownConn.name, vehicleKey!!, true)
    }

    /**
     * Both the confirm dialog and the select dialog are dismissed. If the UI was never set or has
     * been collected, nothing happens.
     */
    override fun dismissDialogs() {
        if (!::mCarConnectionUiController.isInitialized) return
        val carConnectionsUi = mCarConnectionUiController.get() ?: return
        carConnectionsUi.confirmState.dialog.dismiss()
        carConnectionsUi.selectState.dialog.dismiss()
    }

    protected fun isFrequentlyShown(connectionItem: CarConnectionItem): Boolean {
        val itemId: String = connectionItem.uid
        val shownConnList: ArrayList<ShownConnectionItem>? = repo.readShownConnections().shownConnList
        var shownConnection : ShownConnectionItem? = null
        shownConnList?.let {
            for (item in it) {
                if (item.uid == itemId) {
                    shownConnection = item
                    break
                }
            }
        }

        // A connection counts as frequently shown once its shownCount reaches 2. With no record
        // the count is taken as 0, so the result is false.
        return (shownConnection?.shownCount ?: 0) >= 2
    }

    /**
     * The lock is on this instance, so two answers given at once start their uploads one after the
     * other.
     */
    @Synchronized
    private fun saveConnections(connections: ArrayList<CarConnectionItem>, byTimeout: Boolean) {
        val carConnectionsUi = mCarConnectionUiController.get()
        carConnectionsUi?.showProgressDialog()

        // A new notifier is made for each save, so its inProgress flag belongs to this upload
        // only.
        val delegate = ConnectionNotifier()
        delegate.inProgress = byTimeout
        delegate.delegate = this
        repo.uploadCarConnections(connections, delegate)
    }

    /**
     * Each selected connection becomes a name/uid filter item. An empty selection returns an empty
     * response without sending any request, and a null reply from postJson also gives an empty
     * response.
     */
    suspend fun fetchFilterResponse(selectedConnections: ArrayList<CarConnectionItem>): ConnectionsFilterListResponse {
        val filterList = ArrayList<ConnectionsFilterItemRequest>()
        if (selectedConnections.isNotEmpty()) {
            for (item in selectedConnections) {
                filterList.add(ConnectionsFilterItemRequest(item.name, item.uid))
            }
        }

        if (filterList.isEmpty()) {
            return ConnectionsFilterListResponse()
        }

        val ConnectionsFilterList = ConnectionsFilterListRequest(filterList)
        val response = filterRequester.postJson(ConnectionsFilterList, ConnectionsFilterListResponse::class.java)
        return response ?: ConnectionsFilterListResponse()
    }
}
