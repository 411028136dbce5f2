package unnamed

import android.content.Context
import com.privilia.core.driving.analysis.drivingTips.Tip
import java.util.Locale

/**
 * The driving-tip card's tip loader (DrivingProblemNotifier): a random tip of the problem type from the "tips"
 * assets in the app locale, as Authenticator.lastModifiedModel reads it.
 */
object DrivingTipProvider {
    @JvmStatic
    fun loadRandomTip(context: Context, locale: Locale, type: DrivingProblemType): Tip =
        Authenticator.lastModifiedModel(context, locale, type)
}

/** The tip loader the driving-tip model hands out. */
val DrivingTipViewModel.tipProvider: DrivingTipProvider
    get() = DrivingTipProvider

/** The tip's body text (its "tip" key), as DrivingProblemNotifier logs it. */
val Tip.text: String?
    get() = tip
