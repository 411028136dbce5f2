/*
 * One listener class serves several clickable views, with index, fixed at construction, choosing
 * what each click sends. Each click reads the owner MainTabView's current commandListener and
 * passes it to TextBindingAdapter.dispatch with a code. When no listener is set, the click is
 * ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class StepClickListener implements View.OnClickListener
{
    public final int index;
    public final MainTabView owner;

    public StepClickListener(MainTabView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Index to code: 0 sends 0, 1 sends 1, 2 sends -1, 3 sends -2, and any other index sends
        // -3.
        switch (this.index) {
            case 0: {
                MainTabView owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Read at click time, so a listener set or cleared after this object was made is
                // still seen.
                CommandListener commandListener = owner.commandListener;
                if (commandListener != null) {
                    TextBindingAdapter.dispatch(commandListener, 0);
                }
                return;
            }
            case 1: {
                MainTabView owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                CommandListener commandListener2 = owner2.commandListener;
                if (commandListener2 != null) {
                    TextBindingAdapter.dispatch(commandListener2, 1);
                }
                return;
            }
            case 2: {
                MainTabView owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                CommandListener commandListener3 = owner3.commandListener;
                if (commandListener3 != null) {
                    TextBindingAdapter.dispatch(commandListener3, -1);
                }
                return;
            }
            case 3: {
                MainTabView owner4 = this.owner;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                CommandListener commandListener4 = owner4.commandListener;
                if (commandListener4 != null) {
                    TextBindingAdapter.dispatch(commandListener4, -2);
                }
                return;
            }
            // Covers every index above 3 and any negative one, so those indexes still send -3
            // rather than nothing.
            default: {
                MainTabView owner5 = this.owner;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                CommandListener commandListener5 = owner5.commandListener;
                if (commandListener5 != null) {
                    TextBindingAdapter.dispatch(commandListener5, -3);
                }
                return;
            }
        }
    }
}
