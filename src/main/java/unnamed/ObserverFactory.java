package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.util.Consumer;

import java.lang.ref.SoftReference;

import kotlin.Unit;

/**
 * Observes a network view model's other events for the progress helper (Dispatcher kind 17). Kind 3 hands a
 * posted item's action (ScreenActionEvent) to the screen when the screen takes actions; kind 4 reloads the
 * screen when a refresh is posted; kind 5 shows posted data to the driver. Nothing happens once the helper's
 * activity is gone.
 */
public final class ObserverFactory implements Transformer {
    public final Dispatcher helper;
    public final int kind;

    public ObserverFactory(Dispatcher helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        Activity activity = (Activity) ((SoftReference) helper.secondary).get();
        if (activity != null) {
            switch (kind) {
                case 3:
                    if (activity instanceof Consumer) {
                        ((Consumer) activity).accept(((ScreenActionEvent) value).getAction());
                    }
                    break;
                case 4:
                    if (Boolean.TRUE.equals(value)) {
                        activity.recreate();
                    }
                    break;
                default:
                    if (value != null) {
                        Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
