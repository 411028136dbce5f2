package unnamed

import android.content.Context
import androidx.appcompat.view.menu.ActionMenuItem

/**
 * The toolbar's navigation ("home") item, handed to the window callback when the navigation
 * button is tapped: an action menu item with id android.R.id.home and the toolbar's title.
 */
class MenuItemBundle(context: Context, title: CharSequence?) :
    ActionMenuItem(context, 0, android.R.id.home, 0, 0, title)
