package com.privilia.engineering_tools.simulator.playback

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.targatelematics.targadrive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickHandler4
import unnamed.DownloadSession
import unnamed.MultiCallback
import unnamed.PlaybackFragment
import unnamed.SimulationFileLoader
import unnamed.SimulationFileSet
import unnamed.StateHolder
import unnamed.TripsAdapter

/**
 * Engineering screen that lists the recorded simulation file sets and plays one back in a
 * PlaybackFragment. The sync button (ClickHandler4 kind 28) clears the simulation folder and
 * downloads the sets again through remoteSync; DispatchingReceiver kind 19 counts the finished
 * downloads and reloads the list.
 */
class SimulatorActivity : AppCompatActivity() {

    /** primary: the sync button, tertiary: the fragment container, secondary: the trips list. */
    lateinit var binding: StateHolder

    lateinit var progressDialog: ProgressDialog

    lateinit var remoteSync: DownloadSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simulator)
        val root = requireViewById<View>(R.id.simulator_root)
        val syncButton = requireViewById<Button>(R.id.simulator_sync_button)
        val container = requireViewById<FrameLayout>(R.id.simulator_fragment_container)
        val tripsList = requireViewById<RecyclerView>(R.id.simulator_trips_list)
        binding = StateHolder(root, container, null, null, tripsList, 0)
        binding.primary = syncButton
        tripsList.layoutManager = LinearLayoutManager(this)
        tripsList.adapter = TripsAdapter(MultiCallback(0, this))
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        remoteSync = DownloadSession(this)
        syncButton.setOnClickListener(ClickHandler4(28, this))
        showLoadingDialog()
        lifecycleScope.launch { loadSimulations() }
    }

    fun showLoadingDialog() {
        progressDialog.setMessage("Loading simulations..")
        progressDialog.show()
    }

    /** Shows the download progress; DispatchingReceiver kind 19 then sets the per-file message. */
    fun updateDownloadState() {
        progressDialog.setMessage("Downloading..")
        progressDialog.show()
    }

    /** Reads the file sets off the main thread; the loader hands the list back on the main dispatcher. */
    suspend fun loadSimulations() {
        withContext<Unit>(Dispatchers.IO) { SimulationFileLoader(this@SimulatorActivity).load() }
    }

    companion object {
        @JvmStatic
        fun showFragment(activity: SimulatorActivity, fileSet: SimulationFileSet?) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.simulator_fragment_container, PlaybackFragment(fileSet))
                .addToBackStack(null)
                .commit()
        }
    }
}
