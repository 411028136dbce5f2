/*
 * Lists the stored odometer readings for the vehicle id passed in the intent. onCreate sets up the
 * action bar and a vertical RecyclerView whose OdometerAdapter is built for the app locale. It
 * then fetches the readings from FeatureFlags3 once and either fills the adapter or shows the
 * empty text instead.
 */
package com.privilia.odometer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.targatelematics.targadrive.R
import unnamed.ActivityOdometerReadingBinding
import unnamed.AppContainer
import unnamed.LocaleManager
import unnamed.AppCoordinator
import unnamed.FeatureFlags3
import unnamed.BindingActivity
import unnamed.ClickHandler4
import unnamed.OdometerAdapter

class OdometerReadingActivity : BindingActivity() {
  lateinit var adapter: OdometerAdapter

  override fun getLayoutId(): Int = R.layout.activity_odometer_reading

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val screen = binding as ActivityOdometerReadingBinding
    screen.actionBar.setBackBtnClickListener(ClickHandler4(21, this))
    screen.actionBar.setTitle(R.string.odometer_history_screen_title)

    // The !! throws during onCreate if the layout has no view with this id.
    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
    recyclerView.layoutManager = LinearLayoutManager(this)

    val locale = (AppContainer.getInstance().localeManager as LocaleManager).getAppLocale()
    adapter = OdometerAdapter(baseContext, locale)
    recyclerView.adapter = adapter

    // A missing extra becomes an empty id, which is still passed to the lookup.
    val vehicleId: String = intent.getStringExtra("vehicleId") ?: ""

    FeatureFlags3.getInstance()
        .getOdometerReadings(vehicleId)
        .let {
          // Exactly one of the list container and the empty text ends up visible.
          if (it.isEmpty()) {
            screen.recyclerContainer.visibility = View.GONE
            screen.emptyText.visibility = View.VISIBLE
          } else {
            screen.recyclerContainer.visibility = View.VISIBLE
            screen.emptyText.visibility = View.GONE
            adapter.items = it
            // The adapter's whole list is replaced at once, so a full refresh notification
            // follows.
            adapter.notifyDataSetChanged()
          }
        }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> finish()
    }

    // The home item finishes the activity, but the event still goes on to super and its result is
    // returned.
    return super.onOptionsItemSelected(item)
  }
}
