/*
 * Puts the host into move mode on a long press. It sets the host's moveModeEnabled flag, makes the
 * primary and secondary views unclickable, and swaps the root background. Returning true consumes
 * the press.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.targatelematics.targadrive.R;

public final class MoveModeLongClickListener implements View.OnLongClickListener {
    public final MoveModeHost owner;

    public MoveModeLongClickListener(MoveModeHost host) {
        this.owner = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        MoveModeHost host = this.owner;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.moveModeEnabled.set(true);
        host.binding.primaryView.setClickable(false);
        host.binding.secondaryView.setClickable(false);
        host.binding.rootView.setBackgroundResource(R.drawable.move_mode_bg);
        return true;
    }
}
