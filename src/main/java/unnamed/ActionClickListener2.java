/*
 * On each click, fetches the application API from AppServices and calls its execute method.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppServices.INSTANCE.getApplicationApi().execute();
    }
}
