package unnamed

import com.privilia.bestdriver.data.model.DiscountPreviewData
import com.privilia.bestdriver.data.model.DiscountsData
import com.privilia.bestdriver.data.model.DistractionData
import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.main_activity.tabs.policy.AgentData

/**
 * Builds the service that ServiceLocator's lazy of this kind holds: 26 the app's preference
 * storage, the one the app start set up; 28 the synced enrollment discounts; 30 the store of the synced lists, 31 their sync
 * dispatcher, 32-34 the synced repositories (phone distraction stats, agent, discount preview), each
 * over those two and its record parser and enrollment path; 35 the driving statistics holder, 36
 * the task queue holder (its queue: the login screen's countries), 37 the synced vehicles. The services of the other kinds are not built by any
 * code shown, so asking for one fails.
 */
class ComponentFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            26 -> AppServices.getStorageManager()
            28 -> DiscountsSync(
                ServiceLocator.getStorage(),
                FactoryRegistry(17, JsonListParser(0, DiscountsData::class.java), EnrollmentPathKey("discounts", null, null), false),
                ServiceLocator.getDataSyncDispatcher()
            )
            30 -> SyncListStore(ServiceLocator.getPreferenceStore())
            31 -> SyncDispatcher()
            32 -> DistractionDataSync(
                ServiceLocator.getStorage(), ServiceLocator.getPreferenceStore(),
                FactoryRegistry(17, JsonListParser(0, DistractionData::class.java), EnrollmentPathKey("weekly_stats", null, null), false),
                ServiceLocator.getDataSyncDispatcher()
            )
            33 -> AgentDataSync(
                ServiceLocator.getStorage(),
                FactoryRegistry(17, JsonListParser(0, AgentData::class.java), GeoTripManager.instance, false),
                ServiceLocator.getDataSyncDispatcher()
            )
            34 -> DiscountPreviewRepository(
                ServiceLocator.getStorage(),
                FactoryRegistry(17, JsonListParser(0, DiscountPreviewData::class.java), EnrollmentPathKey("drivers", null, "discount_preview"), false),
                ServiceLocator.getDataSyncDispatcher()
            )
            35 -> LoadedValueHolder()
            36 -> TaskQueueHolder().also { it.queue = countries() }
            37 -> VehicleDataSyncManager(
                ServiceLocator.getStorage(),
                FactoryRegistry(17, JsonListParser(0, VehicleData::class.java), EnrollmentPathKey("vehicles", null, null), false),
                ServiceLocator.getDataSyncDispatcher()
            )
            else -> throw IllegalStateException("No service of kind $kind")
        }
    }

    /**
     * The countries the phone sign-in offers: each region libphonenumber knows, as its name in the device's
     * language (text), its calling code (key) and its ISO code (extra), ordered by name.
     */
    private fun countries(): java.util.LinkedList<ParcelableItem> {
        val util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
        val items = util.supportedRegions.map { region ->
            ParcelableItem().apply {
                text = java.util.Locale("", region).displayCountry
                key = util.getCountryCodeForRegion(region).toString()
                extra = region
            }
        }.sortedBy { it.text }
        return java.util.LinkedList(items)
    }
}
