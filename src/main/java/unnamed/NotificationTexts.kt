package unnamed

import android.content.Context
import android.content.res.Configuration

import com.targatelematics.targadrive.R

import java.util.Locale

/** A compliance notification's title and text, in the given locale. */
class NotificationTexts(@JvmField val title: String, @JvmField val text: String) {
    companion object {
        @JvmStatic
        fun forProblem(context: Context, locale: Locale, problem: ComplianceProblem): NotificationTexts {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            val localized = context.createConfigurationContext(configuration)
            return when (problem) {
                ComplianceProblem.NO_PROBLEM -> NotificationTexts(
                    localized.getString(R.string.complience_generic_notification_title),
                    localized.getString(R.string.complience_generic_notification_text))
            }
        }
    }
}
