package com.privilia.main_activity.tabs.home.renewal

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.privilia.main_activity.MainActivity
import com.privilia.views.DrivewayCardView
import unnamed.CardClickCallback
import unnamed.OptionalFragmentDialog
import unnamed.PopupDialogFactory

/** The main screen's dialog helper, as the estimated-discount cards reach it: info popups and info dialogs. */
class MainDialogHelper(val activity: FragmentActivity) {
    fun showPopup(activity: Activity, anchor: View, dialogId: String) {
        PopupDialogFactory.showPopup(activity, anchor, dialogId)
    }

    fun showOptionalFragmentDialog(dialog: DialogFragment) {
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}

val MainActivity.dialogHelper: MainDialogHelper
    get() = MainDialogHelper(this)

/** The renewal preview card's info icon hands its info type to the listener. */
fun DrivewayCardView.setOnInfoIconClickListener(listener: (String) -> Unit) {
    setOnInfoIconClickListener(CardClickCallback { listener(OptionalFragmentDialog.INFO_RENEWAL_PREVIEW) })
}
