/*
 * Click listener that copies one of two camera-config values from the app-wide config store into
 * view-model state. Kind 0 writes the first value to firstState, and any other kind writes the
 * second value to secondState. owner is a public field that the constructor does not set, so it
 * must be assigned before the first click.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {

    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            {
                ViewModelHolder model = this.owner;
                Intrinsics.checkNotNullParameter(view, "v");
                String value = ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().details.values.first;
                model.firstState.setValue(value);
                return;
            }
            default:
            {
                ViewModelHolder model = this.owner;
                Intrinsics.checkNotNullParameter(view, "v");
                TaggedHolder errorHandler = (TaggedHolder) AppContainer.getInstance().configStore;
                model.secondState.setValue(errorHandler.getCameraConfig().details.values.second);
                return;
            }
        }
    }

    public ClickRouter(int kind) {
        this.kind = kind;
    }

    public ViewModelHolder owner;
}
