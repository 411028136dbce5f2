package com.privilia.engineering_tools.simulator.playback

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.targatelematics.targadrive.R
import unnamed.ClickHandler4
import unnamed.StateHolder

/**
 * Engineering screen for a manual recording, opened from the debug panel (SessionManager2 action 6). The start button
 * (ClickHandler4 kind 18) starts a manual recording session, enabled as the switch says, and closes the screen; with
 * the feature flag on it stops the recording instead and shows the progress dialog.
 */
class ManualActivity : AppCompatActivity() {

    /** primary: the enabled switch. */
    lateinit var binding: StateHolder

    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual)
        val root = requireViewById<View>(R.id.manual_root)
        val enabledSwitch = requireViewById<SwitchMaterial>(R.id.manual_enabled_switch)
        val startButton = requireViewById<Button>(R.id.manual_start_button)
        binding = StateHolder(root, null, null, null, null, 0)
        binding.primary = enabledSwitch
        progressDialog = ProgressDialog(this).apply {
            setMessage("Stopping recording..")
            setCancelable(false)
        }
        startButton.setOnClickListener(ClickHandler4(18, this))
    }
}
