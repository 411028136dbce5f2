package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.targatelematics.targadrive.R;

/**
 * The launch splash below Android 12: install() shows the theme's windowSplashScreenBackground
 * and moves the activity to its postSplashScreenTheme; a keep-on-screen condition holds back the
 * first draw of the content while it is true.
 */
public class SplashScreenHelper {
    public final Activity activity;
    public ScreenCondition keepOnScreenCondition;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public SplashScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        if (theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)) {
            if (typedValue.resourceId != 0) {
                activity.getWindow().setBackgroundDrawableResource(typedValue.resourceId);
            }
        }
        setPostSplashScreenTheme(theme, typedValue);
    }

    public final void setPostSplashScreenTheme(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            if (typedValue.resourceId != 0) {
                activity.setTheme(typedValue.resourceId);
            }
        }
    }

    public void setKeepOnScreenCondition(ScreenCondition condition) {
        keepOnScreenCondition = condition;
        View contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        if (preDrawListener != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (keepOnScreenCondition.shouldKeepOnScreen()) {
                    return false;
                }
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        };
        observer.addOnPreDrawListener(preDrawListener);
    }
}
