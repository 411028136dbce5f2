package com.privilia.main_activity.tabs.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.SoftReference
import unnamed.AvatarFieldRenderer
import unnamed.Dispatcher
import unnamed.NetworkViewModel
import unnamed.ProgressPopup
import unnamed.SessionController

// The avatar settings screen's names for members of the shared avatar picker and the progress helper.

/** The camera, gallery and crop results (ImagePicker.onActivityResult). */
fun AvatarFieldRenderer.handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) =
    onActivityResult(fragment, requestCode, resultCode, data)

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
