package unnamed

import android.content.DialogInterface

/**
 * What ClickHandler4 kind 1 dismisses: the target of a DialogHolder, which in its dialog role (kind 29) is the
 * progress Dialog it built.
 */
typealias DismissAction = DialogInterface
