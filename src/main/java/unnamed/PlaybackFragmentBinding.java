package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.targatelematics.targadrive.R;

/**
 * The views of playback_fragment_layout, the engineering trip playback: the trip's name and times, the range of the
 * trip to play, the fast-forward, high-frequency and repeat switches, the start and end time inputs, the speed slider
 * and the start button.
 */
public final class PlaybackFragmentBinding implements ViewBinding {
    public final View root;
    public final TextView tripName;
    public final TextView durationValue;
    public final TextView playbackTime;
    public final TextView playbackSpeed;
    public final TextView minValView;
    public final TextView maxValView;
    public final RangeSlider rangeSeekbar;
    public final SwitchCompat ffSwitch;
    public final SwitchCompat hfSwitch;
    public final SwitchCompat repeatSwitch;
    public final EditText startTimeInput;
    public final EditText endTimeInput;
    public final Slider speedSlider;
    public final Button startButton;

    private PlaybackFragmentBinding(View root, TextView tripName, TextView durationValue, TextView playbackTime,
                                    TextView playbackSpeed, TextView minValView, TextView maxValView,
                                    RangeSlider rangeSeekbar, SwitchCompat ffSwitch, SwitchCompat hfSwitch,
                                    SwitchCompat repeatSwitch, EditText startTimeInput, EditText endTimeInput,
                                    Slider speedSlider, Button startButton) {
        this.root = root;
        this.tripName = tripName;
        this.durationValue = durationValue;
        this.playbackTime = playbackTime;
        this.playbackSpeed = playbackSpeed;
        this.minValView = minValView;
        this.maxValView = maxValView;
        this.rangeSeekbar = rangeSeekbar;
        this.ffSwitch = ffSwitch;
        this.hfSwitch = hfSwitch;
        this.repeatSwitch = repeatSwitch;
        this.startTimeInput = startTimeInput;
        this.endTimeInput = endTimeInput;
        this.speedSlider = speedSlider;
        this.startButton = startButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PlaybackFragmentBinding bind(View root) {
        int missingId = R.id.trip_name;
        TextView tripName = ViewBindings.findChildViewById(root, missingId);
        if (tripName != null) {
            missingId = R.id.duration_value;
            TextView durationValue = ViewBindings.findChildViewById(root, missingId);
            if (durationValue != null) {
                missingId = R.id.playback_time;
                TextView playbackTime = ViewBindings.findChildViewById(root, missingId);
                if (playbackTime != null) {
                    missingId = R.id.playback_speed;
                    TextView playbackSpeed = ViewBindings.findChildViewById(root, missingId);
                    if (playbackSpeed != null) {
                        missingId = R.id.min_val;
                        TextView minValView = ViewBindings.findChildViewById(root, missingId);
                        if (minValView != null) {
                            missingId = R.id.max_val;
                            TextView maxValView = ViewBindings.findChildViewById(root, missingId);
                            if (maxValView != null) {
                                missingId = R.id.range_seekbar;
                                RangeSlider rangeSeekbar = ViewBindings.findChildViewById(root, missingId);
                                if (rangeSeekbar != null) {
                                    missingId = R.id.ff_switch;
                                    SwitchCompat ffSwitch = ViewBindings.findChildViewById(root, missingId);
                                    if (ffSwitch != null) {
                                        missingId = R.id.hf_switch;
                                        SwitchCompat hfSwitch = ViewBindings.findChildViewById(root, missingId);
                                        if (hfSwitch != null) {
                                            missingId = R.id.repeat_switch;
                                            SwitchCompat repeatSwitch = ViewBindings.findChildViewById(root, missingId);
                                            if (repeatSwitch != null) {
                                                missingId = R.id.start_time_input;
                                                EditText startTimeInput = ViewBindings.findChildViewById(root, missingId);
                                                if (startTimeInput != null) {
                                                    missingId = R.id.end_time_input;
                                                    EditText endTimeInput = ViewBindings.findChildViewById(root, missingId);
                                                    if (endTimeInput != null) {
                                                        missingId = R.id.speed_slider;
                                                        Slider speedSlider = ViewBindings.findChildViewById(root, missingId);
                                                        if (speedSlider != null) {
                                                            missingId = R.id.start_button;
                                                            Button startButton = ViewBindings.findChildViewById(root, missingId);
                                                            if (startButton != null) {
                                                                return new PlaybackFragmentBinding(root, tripName,
                                                                        durationValue, playbackTime, playbackSpeed,
                                                                        minValView, maxValView, rangeSeekbar, ffSwitch,
                                                                        hfSwitch, repeatSwitch, startTimeInput,
                                                                        endTimeInput, speedSlider, startButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
