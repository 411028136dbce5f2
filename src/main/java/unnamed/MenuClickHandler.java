/*
 * Click listener for DrivingTabView that forwards a command code to the view's listener. Kinds 0,
 * 1 and 2 send codes 2, 8 and 25, and any other kind sends 26. The listener is read at click time,
 * so it can be set after this handler is created. Clicks are ignored while it is null.
 */
package unnamed;

import android.view.View;

public final class MenuClickHandler implements View.OnClickListener {

    public final int kind;
    public final DrivingTabView owner;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DrivingTabView menu = this.owner;
                CommandListener listener = menu.listener;
                if (listener != null) {
                    TextBindingAdapter.dispatch(listener, 2);
                }
                return;
            }
            case 1: {
                DrivingTabView menu = this.owner;
                CommandListener listener = menu.listener;
                if (listener != null) {
                    TextBindingAdapter.dispatch(listener, 8);
                }
                return;
            }
            case 2: {
                DrivingTabView menu = this.owner;
                CommandListener listener = menu.listener;
                if (listener != null) {
                    TextBindingAdapter.dispatch(listener, 25);
                }
                return;
            }
            default: {
                DrivingTabView menu = this.owner;
                CommandListener listener = menu.listener;
                if (listener != null) {
                    TextBindingAdapter.dispatch(listener, 26);
                }
                return;
            }
        }

    }

    public MenuClickHandler(DrivingTabView menu, int kind) {
        super();
        this.kind = kind;
        this.owner = menu;
    }

}
