package unnamed

import android.net.Uri

/** Builds the web addresses the app's web view opens. */
object LinkUtils {
    /** Adds the app language as the "lang" parameter, except to consent pages and to an empty (unconfigured) address. */
    @JvmStatic
    fun addLocalIfNotConsentUrl(url: String): String {
        if (url.isEmpty() || url.contains("consent")) return url
        val language = (AppContainer.getInstance().localeManager as? LocaleManager)?.getLanguageCode() ?: return url
        return Uri.parse(url).buildUpon().appendQueryParameter("lang", language).build().toString()
    }

    /** The https form of an http(s) address; null when it names no host. */
    @JvmStatic
    fun getPinnedUrl(url: String): String? {
        val uri = Uri.parse(url)
        if (uri.host.isNullOrEmpty()) return null
        return uri.buildUpon().scheme("https").build().toString()
    }
}
