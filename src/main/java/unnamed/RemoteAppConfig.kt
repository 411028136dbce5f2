package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The remote app config: what the "app" config service sends ("/client/config/services/app") and
 * what is kept in the prefs as app_spc_cnf_key, the data of a ConfigResponse that TaggedHolder
 * holds as `first` and hands out through getCameraConfig(). Its readers decide which screens,
 * prompts and alerts show. A section or value absent from the JSON keeps its default here: every
 * feature off, every delay 0.
 */
@Serializable
class RemoteAppConfig(
    @JvmField val settings: SettingsSnapshot = SettingsSnapshot(),
    @JvmField val rateUs: RateUs = RateUs(),
    @JvmField val features: Features = Features(),
    @JvmField val ui: UiComponents = UiComponents(),
    @JvmField val plans: Plans = Plans(),
    @JvmField val section: Section = Section(),
    @JvmField val notifyConfig: NotifyConfig = NotifyConfig(),
    @JvmField val compensation: Compensation = Compensation(),
    @JvmField val options: Options = Options(),
    @JvmField val details: Details = Details(),
    @JvmField val appAssistance: AppAssistance = AppAssistance(),
    @JvmField val appSettings: AppSettings = AppSettings(),
    @JvmField val osSupport: OsSupport = OsSupport(),
    /** The trip map's blocks (TripDetailMapFragment): the driving events it marks, its speed levels' colours. */
    @JvmField val events: TripMapConfig.Events = TripMapConfig.Events(),
    @JvmField val speedColors: TripMapConfig.SpeedColors = TripMapConfig.SpeedColors(),
    /** The web pages' addresses (UrlsConfig): the onboarding's terms step loads termsOfUseUrl. */
    @JvmField @Serializable(with = UrlsConfigSerializer::class) val urls: UrlsConfig = UrlsConfig(),
) {
    /** appAssistance under the name BackgroundDataRestrictionPresenter reads it by. */
    @JvmField @kotlinx.serialization.Transient val assistance: AppAssistance = appAssistance

    /** The contact-us card built from this config (DrivewayViewModel). */
    @JvmField @kotlinx.serialization.Transient val contactUsCard: ContactUsCard = ContactUsCard(this)

    /** A feature that is only switched on or off. */
    @Serializable
    class Toggle(@JvmField val enabled: Boolean = false)

    /** The rate-the-app prompt: whether it runs, when it first shows and when it comes back. */
    @Serializable
    class RateUs(@JvmField val prompt: Prompt = Prompt()) {
        @Serializable
        class Prompt(
            @JvmField val enabled: Boolean = false,
            @JvmField val initialDelaySec: Long = 0,
            @JvmField val rescheduleDelaySec: Long = 0,
        )
    }

    @Serializable
    class Features(
        @JvmField val tabs: TabsConfig = TabsConfig(),
        @JvmField val scoring: Toggle = Toggle(),
        @JvmField val tripHistory: TripHistory = TripHistory(),
        @JvmField val drivingInsights: Toggle = Toggle(),
        @JvmField val options: Toggle = Toggle(),
        @JvmField val flags: FrameFlags2 = FrameFlags2(),
        /** Debug switches: trackMethods logs tracked method calls (ValidationUtils.trackMethod). */
        @JvmField val debug: Debug = Debug(),
        /** The trip map's driving-mode list (TripDetailMapFragment). */
        @JvmField val drivingMode: Toggle = Toggle(),
    ) {
        @Serializable
        class TripHistory(@JvmField val exportEnabled: Boolean = false)

        @Serializable
        class Debug(@JvmField val trackMethods: Boolean = false)
    }

    @Serializable
    class UiComponents(
        @JvmField val callSupport: @Serializable(with = CallSupportSerializer::class) CallSupport = CallSupport(),
        /** The contact-us card's channels besides the call-support number (ContactUsCard). */
        @JvmField val contactUsCard: ContactUsChannels = ContactUsChannels(),
    )

    @Serializable
    class Plans(@JvmField val family: Toggle = Toggle())

    @Serializable
    class Section(@JvmField val option: Toggle = Toggle())

    /** How long the car-connection confirmation notification stays up. */
    @Serializable
    class NotifyConfig(@JvmField val timing: Timing = Timing()) {
        @Serializable
        class Timing(@JvmField val durationSeconds: Long = 0)
    }

    /** Trip compensation: on or off, and the routing provider by name (google, straight, osm). */
    @Serializable
    class Compensation(
        @JvmField val enabled: Boolean = false,
        @JvmField val routingProvider: String? = null,
    )

    @Serializable
    class Options(@JvmField val driverSwitch: Toggle = Toggle())

    @Serializable
    class Details(@JvmField val values: Values = Values()) {
        @Serializable
        class Values(
            @JvmField val first: String? = null,
            @JvmField val second: String? = null,
        )
    }

    @Serializable
    class AppAssistance(
        @JvmField val batteryOptimization: Toggle = Toggle(),
        @JvmField val cellData: CellDataPrompt = CellDataPrompt(),
        /** The background-data restriction prompt (BackgroundDataRestrictionPresenter shows it only when enabled). */
        @JvmField val backgroundData: Toggle = Toggle(),
    ) {
        @Serializable
        class CellDataPrompt(@JvmField val promptEnabled: Boolean = false)
    }

    @Serializable
    class AppSettings(@JvmField val complianceNotification: ComplianceNotification = ComplianceNotification()) {
        /** The non-compliance notification: its window (start/end, seconds of the day) and the minimum seconds between two. */
        @Serializable
        class ComplianceNotification(
            @JvmField val enabled: Boolean = false,
            @JvmField val startTime: Long = 0,
            @JvmField val endTime: Long = 0,
            @JvmField val minInterval: Long = 0,
        )
    }

    /** The newest OS major version the app supports (SharedHolder2's device settings check); absent, no limit. */
    @Serializable
    class OsSupport(@JvmField val maxVersion: Version = Version()) {
        @Serializable
        class Version(@JvmField val value: String? = null)
    }
}

/**
 * The app config's settings section. The in-app update and driving tips blocks are the ui features'
 * own classes, read with the ui features' serializers (no contextual serializer is registered).
 */
@Serializable
class SettingsSnapshot(
    @JvmField val options: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField @Serializable(with = InAppUpdateConfigSerializer::class) val appUpdate: InAppUpdateConfig = InAppUpdateConfig(),
    @JvmField val appLockAlert: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val toggleOffAlert: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val featureFlags: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val businessTrips: BusinessTripRates = BusinessTripRates(),
    @JvmField val group: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val supportFlags: SupportFlags = SupportFlags(),
    @JvmField val contactFlags: ContactFlags = ContactFlags(),
    @JvmField val tripConfig: ConnectionsConfig = ConnectionsConfig(),
    @JvmField @Serializable(with = DrivingTipsConfigSerializer::class) val tipsConfig: DrivingTipsConfig = DrivingTipsConfig(),
    @JvmField val odometer: OdometerLimits = OdometerLimits(),
    /** The odometer reminder (the ui features' odometer_reading block), which OdometerConfig follows. */
    @JvmField @Serializable(with = OdometerReminderSerializer::class) val odometerReading: OdometerReading = OdometerReading(),
    @JvmField val carAwareness: FlowTimeout = FlowTimeout(),
    @JvmField val fnol: FlowTimeout = FlowTimeout(),
    /** The invite-a-driver SMS: its message template (first-name and download-link placeholders) and the link. */
    @JvmField val invite: InviteConfig = InviteConfig(),
    /** Whether the vehicle overview's mileage can be updated (LambdaDispatcher kind 0's mileage data). */
    @JvmField val preferences: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    /** Whether the Wi-Fi off home alert shows. */
    @JvmField val primaryAlert: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    /** Whether the Wi-Fi scanning off home alert shows. */
    @JvmField val secondaryAlert: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    /** Whether the Bluetooth off home alert shows (IssueCollector also needs a saved car Bluetooth device). */
    @JvmField val countedAlert: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
) {
    @Serializable
    class InviteConfig(@JvmField val message: String = "", @JvmField val link: String = "")

    /** How long a car-awareness or crash (FNOL) prompt stays offered after it was raised. */
    @Serializable
    class FlowTimeout(@JvmField val timeoutSeconds: Int = 0)

    /** Business trips: on or off, and the rate per day keyed by calendar year ("2026"). */
    @Serializable
    class BusinessTripRates(
        @JvmField val enabled: Boolean = false,
        @JvmField val ratesByYear: MutableMap<String?, Int?> = mutableMapOf(),
    )

    @Serializable
    class SupportFlags(@JvmField val showCallSupport: Boolean = false)

    @Serializable
    class ContactFlags(@JvmField val showContactUs: Boolean = false)

    /** The largest distance a day that an odometer reading may add. */
    @Serializable
    class OdometerLimits(@JvmField val maxDailyDistance: Int = 0)
}

/**
 * The car-connection (car awareness) settings: on or off, how many recorded trips it needs first,
 * and the percentage of a trip's distance that a connection must last.
 */
@Serializable
data class ConnectionsConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val minTrips: Int = 0,
    @JvmField val ratio: Int = 0,
)

/** OdometerReadingSerializer as the serializer of a non-null odometer reminder block. */
@Suppress("UNCHECKED_CAST")
object OdometerReminderSerializer : KSerializer<OdometerReading> by (OdometerReadingSerializer.INSTANCE as KSerializer<OdometerReading>)

/** UrlsConfig's serializer (its companion's, ProvidedModelSerializer), typed for the urls block. */
@Suppress("UNCHECKED_CAST")
object UrlsConfigSerializer : KSerializer<UrlsConfig> by (UrlsConfig.Companion.serializer() as KSerializer<UrlsConfig>)

/** ConnectionsConfig's serializer under the name the ui features serializer uses. */
object ConnectionsConfigSerializer : KSerializer<ConnectionsConfig> by ConnectionsConfig.serializer()

/**
 * The bottom tabs that are shown. first..sixth are the same tabs in the bar's order (home, trips,
 * vehicles, policy, settings, more), for the readers that only count them.
 */
@Serializable
class TabsConfig(
    @JvmField val home: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val trips: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val vehicles: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val policy: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val settings: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
    @JvmField val more: RemoteAppConfig.Toggle = RemoteAppConfig.Toggle(),
) {
    @JvmField @kotlinx.serialization.Transient val first: RemoteAppConfig.Toggle = home
    @JvmField @kotlinx.serialization.Transient val second: RemoteAppConfig.Toggle = trips
    @JvmField @kotlinx.serialization.Transient val third: RemoteAppConfig.Toggle = vehicles
    @JvmField @kotlinx.serialization.Transient val fourth: RemoteAppConfig.Toggle = policy
    @JvmField @kotlinx.serialization.Transient val fifth: RemoteAppConfig.Toggle = settings
    @JvmField @kotlinx.serialization.Transient val sixth: RemoteAppConfig.Toggle = more
}

/** The car screen's photo card: which parts show and whether uploading is allowed. */
@Serializable
class FrameFlags2(
    @JvmField val showPhotoCard: Boolean = false,
    @JvmField val showPhotoActions: Boolean = false,
    @JvmField val showUploadButton: Boolean = false,
    @JvmField val uploadEnabled: Boolean = false,
)
