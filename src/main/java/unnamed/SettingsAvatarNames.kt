package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.SoftReference

// The avatar settings screen's names for the shared avatar picker and the progress helper.

/** The shared avatar picker (AvatarFieldRenderer.instance), which handles the camera, gallery and crop results. */
typealias AvatarResultHandler = AvatarFieldRenderer

fun AvatarFieldRenderer.handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) =
    onActivityResult(fragment, requestCode, resultCode, data)

/** The screens' progress helper: Dispatcher's kind 17 (Dispatcher(activity)), as TripDetailMapFragment names it. */
typealias ProgressDialogHelper = Dispatcher

/** Observes the view model's events over the anchor view (observeViewModel). */
fun Dispatcher.bindProgress(viewModel: NetworkViewModel?, owner: LifecycleOwner, anchor: View) =
    observeViewModel(viewModel, owner, anchor)

/** Shows the progress popup over the activity's content, or hides it. Nothing happens once the activity is gone. */
fun Dispatcher.showProgress(visible: Boolean) {
    val activity = (secondary as SoftReference<*>).get() as Activity? ?: return
    val controller = primary as SessionController
    if (visible) {
        controller.showProgressDialog(0, activity, activity.window.decorView)
    } else {
        (controller.holder as ProgressPopup?)?.hidePopup()
    }
}
