/*
 * Shows a settings screen with four items and opens info pages in SimpleWebViewActivity.
 * onCreateView inflates and stores the binding, and onViewCreated relies on it to set the top
 * bar's visibility and to give each item a click listener built with this fragment and the item's
 * index. openInfoScreen packs a title, URL and screen name into the intent, tags it with category
 * "info" and starts the activity.
 */
package com.privilia.main_activity.tabs.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity
import com.targatelematics.targadrive.R
import unnamed.BaseFragment
import unnamed.FragmentSettingsAdditionalBinding
import com.privilia.main_activity.tabs.settings.SettingsInfoClickListener as SettingsClickListener
import unnamed.ViewBindingInflater

class SettingsAdditionalFragment : BaseFragment() {

    lateinit var binding: FragmentSettingsAdditionalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewBindingInflater.inflate(inflater, R.layout.fragment_settings_additional, container, false)
        // Binds layout LiveData to the view's lifecycle, so updates stop once the view is
        // destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or a missing key both give false, so the top bar is shown by
        // default.
        val hideKey = arguments?.getBoolean("hide_key") ?: false
        binding.topBar.setTopBarVisibility(!hideKey)

        binding.item0.setOnClickListener(SettingsClickListener(this, 0))
        binding.item1.setOnClickListener(SettingsClickListener(this, 1))
        binding.item2.setOnClickListener(SettingsClickListener(this, 2))
        binding.item3.setOnClickListener(SettingsClickListener(this, 3))
    }

    fun openInfoScreen(view: View, title: String?, url: String?, screen: String?) {
        // Title and URL keys get this prefix, e.g.
        // "com.privilia.ui.activities.simplewebview.TITLE", while "screen" and "cat" are sent
        // unprefixed.
        val key = "com.privilia.ui.activities.simplewebview."
        val intent = Intent(view.context, SimpleWebViewActivity::class.java)
        intent.putExtra(key + "TITLE", title)
        intent.putExtra(key + "URL", url)
        intent.putExtra("screen", screen)
        intent.putExtra("cat", "info")
        startActivity(intent)
    }
}
