package unnamed;

import android.view.View;

/**
 * An action run on a view (an accessibility action such as a page scroll); true when it was
 * handled.
 */
public interface ViewCommand {
    boolean perform(View view);
}
