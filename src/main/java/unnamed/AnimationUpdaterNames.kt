package unnamed

import android.view.View

/** A view whose alpha a fade animation drives (AnimationUpdater kind 1). */
class FadeController(@JvmField val view: View)

/** The view an Encryptor holds, whose parent is redrawn on each animation frame (AnimationUpdater's last kind). */
class ViewWrapper(@JvmField val view: View)
