package com.privilia.main_activity.tabs.settings

import unnamed.AppUtils
import unnamed.AppUtils3

/** View.VISIBLE for true, View.GONE for false (AppUtils3.visibilityFlag), under the name the settings screens use. */
fun AppUtils.visibilityFlag(visible: Boolean): Int = AppUtils3.visibilityFlag(visible)
