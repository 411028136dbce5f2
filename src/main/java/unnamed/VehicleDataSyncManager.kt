package unnamed

import unnamed.TaskKind as EventCallback
import unnamed.FactoryRegistry as Executor
import unnamed.DataSyncDispatcher as AuthCoordinator
import unnamed.ConsumerAdapter as ResultWrapper

import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.bestdriver.data.model.VehicleImageItem
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import java.util.Locale

/**
 * VehicleDataSyncManager – extends SyncRepository with VehicleData-specific image/silhouette assignment.
 */
class VehicleDataSyncManager(
    storage: LocalStorage,
    externalSignalStore: Executor?,
    dataSyncDispatcher: AuthCoordinator
) : SyncRepository<VehicleData>(storage, externalSignalStore, dataSyncDispatcher) {

    @JvmField
    val cache = EventCallback(24)

    override fun getDataClass(): Class<*>? = VehicleData::class.java

    override fun createPageQuery(): JsonListParser? {
        return JsonListParser(0, VehicleData::class.java)
    }
    
    override suspend fun fetchItems(set: List<VehicleData>): Boolean {
        // An empty set returns false before anything is saved, so the stored items stay as they
        // are.
        if (set.isEmpty()) return false
        
        // Preserve existing assigned backgrounds (non http/https background paths)
        val existing = items
        // Image paths already assigned to stored vehicles are carried over to the incoming set by
        // id, so a sync does not overwrite them.
        if (!existing.isNullOrEmpty()) {
            val assignedBackgrounds = LinkedHashMap<String, String?>()
            for (vehicle in existing) {
                val background = vehicle.defaultImage?.imageUrl
                background?.lowercase(Locale.getDefault())?.let {
                    // Only values not starting with http: or https: count as assigned paths;
                    // remote URLs in the incoming data are kept as received.
                    if (!it.startsWith("http:", true) && !it.startsWith("https:", true)) {
                        // The original-case path is stored, not the lowercased copy used for the
                        // check.
                        assignedBackgrounds.put(vehicle.id, background)
                    }
                }
            }

            if (assignedBackgrounds.isNotEmpty()) {
                for (vehicle in set) {
                    if (assignedBackgrounds.containsKey(vehicle.id)) {
                        val background = assignedBackgrounds[vehicle.id]
                        vehicle.defaultImage.setImageUrl(background)
                    }
                }
            }
        }
        
        val lm = saveItems(set)
        // Waits for the save to finish, so true means the items are persisted.
        lm.await()
        return true
    }

    /**
     * Returns the cached stream for a vehicle, creating and subscribing it on first use.
     */
    fun getCachedVehicle(vehicleId: String): ObservableStream {
        val cache = itemCache
        // The stream is created and subscribed once per id; later calls return the same IssueStore
        // without refreshing again.
        if (!cache.containsKey(vehicleId)) {
            val issueStore = IssueStore()
            refresh().firstElement()
                .subscribe(
                    MaybeCallbackObserver(
                        ResultWrapper(
                            21,
                            VehicleFetchCallback(this, vehicleId, issueStore)
                        ),
                        DispatchedTaskUtils.errorCallback,
                        DispatchedTaskUtils.completeCallback
                    )
                )
            cache.put(vehicleId, issueStore)
        }
        // Non-null here because a missing entry was just added above.
        return cache[vehicleId]!!
    }

    /**
     * Set or clear the selected image for a vehicle and launch the update task.
     */
    fun setVehicleImage(vehicleId: String?, imageItem: VehicleImageItem?) {
        // A null or unknown id makes the call a no-op: nothing is dispatched and no upload task is
        // launched.
        findItemById(vehicleId)?.let { vehicle ->
            if (imageItem == null) {
                // Clearing resets the URL, silhouette and id on the existing image object instead
                // of replacing it.
                vehicle.defaultImage.imageUrl = null
                vehicle.defaultImage.clearSilhouette()
                vehicle.defaultImage.clearId()
            } else {
                vehicle.defaultImage = imageItem
            }
            
            // Dispatched after the change, so listeners see the new image before the upload task
            // starts.
            resultLiveData.onNext(items)

            CameraPhotoHelper.launchAsync(
                DispatchersHolder.scope,
                AppConstants.defaultConfig,
                VehicleImageUploadTask(this, null),
                2
            )
        }
    }

    /** The vehicles held now (currentItems), under the name the main screen and the odometer prompt read them by. */
    fun getVehicles(): List<VehicleData?>? = currentItems

    /** The stored vehicle with this id (findItemById), once; empty when there is none (TaskProvider kinds 0 and 16). */
    fun read(vehicleId: String?): Maybe<VehicleData> = Maybe.fromCallable<VehicleData> { findItemById(vehicleId) }
}
