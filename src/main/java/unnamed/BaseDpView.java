package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws itself, sized in dp.
 */
public class BaseDpView extends View {

    public BaseDpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pixels for a length in dp on this screen. */
    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** CarAnimationView's name for dp. */
    public final float dpToPx(float value) {
        return dp(value);
    }
}
