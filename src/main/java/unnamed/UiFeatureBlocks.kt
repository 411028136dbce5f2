package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/*
 * The ui features blocks that UiFeaturesSerializer reads and that have no serializer of their own in the tree.
 * The element names are the snake_case of the fields' names (as each block's toString gives them), the form of
 * the sibling blocks (UiFeatures.Acn, UiFeatures.OdometerReading); every element is optional, an absent one
 * takes the block's default.
 */

/** The invite-a-driver block of the ui features: on or off. */
@Serializable
@SerialName("com.privilia.data.configuration.models.UiFeatures.SendInvitations")
data class SendInvitationsConfig(@JvmField val enabled: Boolean = false)

/** The engagement campaigns block of the ui features: on or off. */
@Serializable
@SerialName("com.privilia.data.configuration.models.UiFeatures.EngagementCampaigns")
data class EngagementCampaignsConfig(@JvmField val enabled: Boolean = false)

object SendInvitationsConfigSerializer : KSerializer<SendInvitationsConfig> by SendInvitationsConfig.serializer()

object EngagementCampaignsConfigSerializer : KSerializer<EngagementCampaignsConfig> by EngagementCampaignsConfig.serializer()

@Serializable
@SerialName("com.privilia.data.configuration.models.UiFeatures.RateApp")
private class RateAppForm(
    val enabled: Boolean = false,
    @SerialName("first_promt_interval_sec") val firstPromtIntervalSec: Long = 0,
    @SerialName("promt_later_interval_sec") val promtLaterIntervalSec: Long = 0,
)

/** RateAppConfig (a Java class) in its JSON form. */
object RateAppConfigSerializer : KSerializer<RateAppConfig> {
    override val descriptor: SerialDescriptor = RateAppForm.serializer().descriptor

    override fun deserialize(decoder: Decoder): RateAppConfig {
        val form = decoder.decodeSerializableValue(RateAppForm.serializer())
        return RateAppConfig(7, form.enabled, form.firstPromtIntervalSec, form.promtLaterIntervalSec)
    }

    override fun serialize(encoder: Encoder, value: RateAppConfig) {
        encoder.encodeSerializableValue(RateAppForm.serializer(),
            RateAppForm(value.enabled, value.firstPromptIntervalSec, value.promptLaterIntervalSec))
    }
}

@Serializable
@SerialName("com.privilia.data.configuration.models.UiFeatures.DrivingTips")
private class DrivingTipsForm(
    val enabled: Boolean = false,
    @SerialName("analyze_trips_count") val analyzeTripsCount: Int = 0,
    @SerialName("analyze_interval_sec") val analyzeIntervalSec: Long = 0,
    @SerialName("notification_period_sec") val notificationPeriodSec: Long = 0,
)

/** DrivingTipsConfig (a Java class) in its JSON form. */
object DrivingTipsConfigSerializer : KSerializer<DrivingTipsConfig> {
    override val descriptor: SerialDescriptor = DrivingTipsForm.serializer().descriptor

    override fun deserialize(decoder: Decoder): DrivingTipsConfig {
        val form = decoder.decodeSerializableValue(DrivingTipsForm.serializer())
        return DrivingTipsConfig(15, form.enabled, form.analyzeTripsCount, form.analyzeIntervalSec, form.notificationPeriodSec)
    }

    override fun serialize(encoder: Encoder, value: DrivingTipsConfig) {
        encoder.encodeSerializableValue(DrivingTipsForm.serializer(),
            DrivingTipsForm(value.enabled, value.analyzeTripsCount, value.analyzeIntervalSec, value.notificationPeriodSec))
    }
}

@Serializable
@SerialName("com.privilia.data.configuration.models.UiFeatures.InAppUpdate")
private class InAppUpdateForm(
    @SerialName("flexible_enabled") val flexibleEnabled: Boolean = false,
    @SerialName("immediate_enabled") val immediateEnabled: Boolean = false,
)

/** InAppUpdateConfig (a Java class) in its JSON form. */
object InAppUpdateConfigSerializer : KSerializer<InAppUpdateConfig> {
    override val descriptor: SerialDescriptor = InAppUpdateForm.serializer().descriptor

    override fun deserialize(decoder: Decoder): InAppUpdateConfig {
        val form = decoder.decodeSerializableValue(InAppUpdateForm.serializer())
        return InAppUpdateConfig(form.flexibleEnabled, form.immediateEnabled)
    }

    override fun serialize(encoder: Encoder, value: InAppUpdateConfig) {
        encoder.encodeSerializableValue(InAppUpdateForm.serializer(),
            InAppUpdateForm(value.flexibleEnabled, value.immediateEnabled))
    }
}
