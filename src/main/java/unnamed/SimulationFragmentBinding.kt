package unnamed

import android.view.View
import android.widget.TextView

/*
 * The playback views under the names DeviceStore's simulation role uses. A run disables the four inputs that
 * ResetButtonsCoroutine enables again; the repeat switch is the one re-enabled on every reset, so it tells a run.
 */

val PlaybackFragmentBinding.routeButton: View
    get() = repeatSwitch

val PlaybackFragmentBinding.speedButton: View
    get() = speedSlider

val PlaybackFragmentBinding.durationButton: View
    get() = startTimeInput

val PlaybackFragmentBinding.resetButton: View
    get() = endTimeInput

val PlaybackFragmentBinding.progressText: TextView
    get() = playbackTime

val PlaybackFragmentBinding.speedText: TextView
    get() = playbackSpeed
