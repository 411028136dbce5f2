package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The service a bound connection is for (the role of gms' connection config): a component, or an action in a
 * package. createIntent gives the intent that binds it.
 */
public final class BindingToken {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;

    public BindingToken(String action, String packageName, ComponentName componentName) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
    }

    public Intent createIntent(Context context) {
        if (componentName != null) {
            return new Intent().setComponent(componentName);
        }
        return new Intent(action).setPackage(packageName);
    }
}
