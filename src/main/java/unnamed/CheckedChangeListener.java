/*
 * Shared checked-change listener whose behaviour is picked by kind. Kind 0 relays the event to the
 * listener stored on the owning Chip. Every other kind treats owner as a PlaybackFragment and
 * locks its playback controls while the toggle is on. owner must be of the type the chosen kind
 * expects, or the cast throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    /**
     * Selects the branch in onCheckedChanged; only 0 has its own branch.
     */
    public final int kind;
    public final Object owner;
    public CheckedChangeListener(int kind, Object owner) {
        this.kind = kind;this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        // kind 0 forwards to the chip's internal listener; any other kind updates the playback switches
        switch (kind) {
            case 0:
                // The listener is fetched on every event, so a listener set on the chip later is
                // still reached. When LibraryFields.get yields null, the event is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) LibraryFields.get((Chip) owner, "onCheckedChangeListenerInternal");
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            default:
                PlaybackFragment playbackFragment = (PlaybackFragment) owner;

                Intrinsics.checkParameterIsNotNull(playbackFragment, "this$0");
                // Turning the toggle on forces both switches on first. Turning it off leaves their
                // checked state unchanged and only re-enables them.
                if (isChecked) {
                    PlaybackFragmentBinding playbackBinding = playbackFragment.binding;
                    // Each access re-reads binding and throws UninitializedPropertyAccessException
                    // while it is still null, so events arriving before the binding is set fail
                    // here.
                    if (playbackBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playbackBinding.hfSwitch.setChecked(true);
                    PlaybackFragmentBinding playbackBinding2 = playbackFragment.binding;
                    if (playbackBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playbackBinding2.repeatSwitch.setChecked(true);
                }
                PlaybackFragmentBinding playbackBinding3 = playbackFragment.binding;
                if (playbackBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Controls are disabled exactly while the toggle is checked. For example,
                // isChecked true gives setEnabled(false) for both switches and the speed slider.
                playbackBinding3.hfSwitch.setEnabled(!isChecked);

                PlaybackFragmentBinding playbackBinding4 = playbackFragment.binding;
                if (playbackBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playbackBinding4.repeatSwitch.setEnabled(!isChecked);

                PlaybackFragmentBinding playbackBinding5 = playbackFragment.binding;
                if (playbackBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playbackBinding5.speedSlider.setEnabled(!isChecked);

                return;
        }
    }

}
