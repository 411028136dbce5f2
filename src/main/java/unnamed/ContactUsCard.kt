package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The policy tab's contact-us card as the remote app config gives it (DrivewayViewModel reads
 * getCameraConfig().contactUsCard.characteristics). The call-support number is the card's first button (a phone button);
 * the config's contact-us channels are the others: the phone channel the fourth (dialled), the e-mail channel the
 * second (its address opened as a mailto: link) and the chat channel the fifth (its link opened). Each is shown when
 * the config shows contact-us and the channel is enabled with a content; the third button has no channel and stays
 * hidden.
 */
class ContactUsCard(config: RemoteAppConfig) {
    @JvmField
    val characteristics: CameraCharacteristicsData = CameraCharacteristicsData(
        ViewStateHolder(
            channel(config, config.ui.contactUsCard.channels.email, "mailto:"),
            channel(config, config.ui.contactUsCard.channels.chat, ""),
            ViewStateHolder.Button(
                config.settings.contactFlags.showContactUs && !config.ui.callSupport.supportPhoneNum.isNullOrEmpty(),
                config.ui.callSupport.supportPhoneNum
            ),
            channel(config, config.ui.contactUsCard.channels.phone, ""),
            HIDDEN
        )
    )

    private companion object {
        val HIDDEN = ViewStateHolder.Button(false, null)

        fun channel(config: RemoteAppConfig, channel: Chat, scheme: String) = ViewStateHolder.Button(
            config.settings.contactFlags.showContactUs && channel.enabled && !channel.content.isNullOrEmpty(),
            scheme + channel.content
        )
    }
}

/** The config's contact-us card (ui.contactUsCard): its channels. */
@Serializable
class ContactUsChannels(@JvmField val channels: Channels = Channels()) {
    /** Each channel as the config's Chat entry holds it: enabled, and its content (a number, an address, a link). */
    @Serializable
    class Channels(
        @JvmField val phone: @Serializable(with = ChannelSerializer::class) Chat = Chat(),
        @JvmField val email: @Serializable(with = ChannelSerializer::class) Chat = Chat(),
        @JvmField val chat: @Serializable(with = ChannelSerializer::class) Chat = Chat(),
    )
}

/** The tree's generated serializer of a channel (ChatChannelSerializer), typed for the config's fields. */
@Suppress("UNCHECKED_CAST")
object ChannelSerializer : KSerializer<Chat> by (ChatChannelSerializer.INSTANCE as KSerializer<Chat>)

/** The contact-us card's buttons (FragmentPolicyContactUsLayoutBinding and BindingClickListener read them). */
class CameraCharacteristicsData(@JvmField val viewStateHolder: ViewStateHolder)
