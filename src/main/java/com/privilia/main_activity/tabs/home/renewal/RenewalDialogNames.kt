package com.privilia.main_activity.tabs.home.renewal

import com.privilia.main_activity.MainActivity
import unnamed.PopupDialogFactory

/** The main screen's info-popup helper, as the estimated-discount cards reach it. */
val MainActivity.dialogHelper: PopupDialogFactory
    get() = PopupDialogFactory
