package unnamed

import com.targatelematics.targadrive.R

/** Web addresses the app opens, read from settings (string resources that ship empty until configured). */
object Constants {
    val DISCLAIMER_URL: String
        get() = setting(R.string.disclaimer_url)
    val DE_DISCLAIMER_URL: String
        get() = setting(R.string.de_disclaimer_url)
    val DEFAULT_MAIN_WEBSITE: String
        get() = setting(R.string.default_main_website)

    private fun setting(id: Int): String = AppContainer.getInstance().context?.getString(id) ?: ""
}
