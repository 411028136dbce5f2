package unnamed

import android.content.Context
import android.widget.TextView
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

/** Shows a published tip on the driving tip card (kind 6 of ServiceHolder2: its title and text views). */
fun ServiceHolder2.showTip(tip: Any?) {
    val shown = tip as? Tip ?: return
    (owner as TextView).text = shown.title
    (store as TextView).text = shown.text
}
