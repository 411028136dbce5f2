package com.privilia.main_activity.tabs.settings

import android.view.View
import com.targatelematics.targadrive.R

/**
 * SettingsAdditionalFragment's rows 0-3 (it imports this under the name SettingsClickListener,
 * the login screen's listener being another class of that name). Each row opens its info page
 * through the fragment's openInfoScreen. Titles and URLs are string resources: no config of the tree
 * holds these pages' addresses, so they are placeholders (README).
 */
class SettingsInfoClickListener(private val fragment: SettingsAdditionalFragment, private val row: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val (title, url) = when (row) {
            0 -> R.string.settings_additional_title_0 to R.string.settings_additional_url_0
            1 -> R.string.settings_additional_title_1 to R.string.settings_additional_url_1
            2 -> R.string.settings_additional_title_2 to R.string.settings_additional_url_2
            else -> R.string.settings_additional_title_3 to R.string.settings_additional_url_3
        }
        fragment.openInfoScreen(view, view.context.getString(title), view.context.getString(url), null)
    }
}
