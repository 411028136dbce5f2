package unnamed

/**
 * The policy tab's contact-us card as the remote app config gives it (DrivewayViewModel reads
 * getCameraConfig().camera.characteristics). The config names one contact, the call-support number:
 * it is the card's first button (a phone button), shown when the config shows contact-us and a
 * number is set. The card's other buttons have no contact in the config and stay hidden.
 */
class ContactUsCard(config: RemoteAppConfig) {
    @JvmField
    val characteristics: CameraCharacteristicsData = CameraCharacteristicsData(
        ViewStateHolder(
            HIDDEN, HIDDEN,
            ViewStateHolder.Button(
                config.settings.contactFlags.showContactUs && !config.ui.callSupport.supportPhoneNum.isNullOrEmpty(),
                config.ui.callSupport.supportPhoneNum
            ),
            HIDDEN, HIDDEN
        )
    )

    private companion object {
        val HIDDEN = ViewStateHolder.Button(false, null)
    }
}

/** The contact-us card's buttons (DrivewayCardBinding3 and BindingClickListener read them). */
class CameraCharacteristicsData(@JvmField val viewStateHolder: ViewStateHolder)
