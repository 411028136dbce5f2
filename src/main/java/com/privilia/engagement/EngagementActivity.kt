package com.privilia.engagement

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privilia.views.DefaultActionBar
import com.targatelematics.targadrive.R
import unnamed.ClickHandler4

/** The challenges screen (started from the home screen's campaign card); its action bar's back button closes it. */
class EngagementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenges_activity)
        requireViewById<DefaultActionBar>(R.id.action_bar).setBackBtnClickListener(ClickHandler4(8, this))
    }
}
