package unnamed

import androidx.core.view.WindowInsetsCompat

// BatteryUtils' window-insets listener reads the system window insets by short names.

fun WindowInsetsCompat.systemBottom(): Int = systemWindowInsetBottom

fun WindowInsetsCompat.systemLeft(): Int = systemWindowInsetLeft

fun WindowInsetsCompat.systemRight(): Int = systemWindowInsetRight
