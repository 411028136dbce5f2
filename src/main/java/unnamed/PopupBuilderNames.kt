package unnamed

import android.view.View
import com.targatelematics.targadrive.R

/** The explanation popup, under the names the trip history's trip-type help builds it by. */
typealias PopupBuilder = InfoPopup

/** The popup's closing row (its close button). */
val InfoPopup.footer: View get() = content.requireViewById(R.id.info_popup_close)

/** Fits a popup already showing to its content after the content changed. */
fun InfoPopup.prepare() {
    popup?.update()
}
