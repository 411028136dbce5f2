package unnamed

import android.app.Dialog

/** Holds a progress dialog for the button that closes it (ClickHandler4 kind 12). */
class ProgressHolder(@JvmField val dialog: Dialog)
