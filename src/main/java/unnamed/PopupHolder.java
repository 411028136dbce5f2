package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.privilia.bestdriver.ui.view.home.CarAnimationView;

/**
 * The distraction explanation popup of a screen: the popup window, the view it is shown over, the
 * car animation inside it and the handler of the screen.
 */
public final class PopupHolder {
    public PopupWindow parent;
    public View handler;
    public CarAnimationView constants;
    public Handler values;
}
