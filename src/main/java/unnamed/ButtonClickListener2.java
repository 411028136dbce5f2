/*
 * Click listener that forwards a button press to its owner's CommandListener as a numeric command:
 * which 0 sends 34, and any other which sends 35. Nothing is dispatched when the owner has no
 * listener set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.NonNull;

public final class ButtonClickListener2 implements View.OnClickListener {

    public final PhotoSourceOwner owner;
    /**
     * Selects the command sent. Only 0 is singled out, so every other value, not just 1, sends the
     * same command.
     */
    public final int which;

    //===========================================================================
    public ButtonClickListener2 (@NonNull PhotoSourceOwner owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    //---------------------------------------------------------------------------
    @Override
    public final void onClick(View v) {

        switch (which) {
            case 0:
                final PhotoSourceOwner owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final CommandListener listener = owner.listener;
                // The listener is read at click time, not at construction, so a listener set on
                // the owner later still receives the command.
                if (listener != null)
                    TextBindingAdapter.dispatch (listener, 34);

                break;

            default:
                final PhotoSourceOwner owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                final CommandListener listener2 = owner2.listener;
                if (listener2 != null)
                    TextBindingAdapter.dispatch (listener2, 35);
        }
    }

}
