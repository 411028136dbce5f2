/*
 * Watches an activity's views during startup. applySplashTheme updates the activity theme and then
 * puts a hierarchy-change listener on the window's decor view. setupPreDrawListener stores the
 * given handler in the inherited secondary field and registers a pre-draw callback on the view it
 * looks up. The inherited primary field is read back as the activity in both methods.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ActivityLayoutWatcher extends CoreRepository {
    /**
     * Stays null until the first setupPreDrawListener call. It is kept so the next call can
     * unregister the old callback before adding a new one.
     */
    public PreDrawCallback preDrawListener;
    public final HierarchyChangeListener hierarchyListener;

    public ActivityLayoutWatcher(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Built once and reused, so repeated applySplashTheme calls attach the same listener
        // instance.
        this.hierarchyListener = new HierarchyChangeListener(this, activity);
    }

    @Override // unnamed.CoreRepository
    public final void applySplashTheme() {
        Activity activity = (Activity) this.primary;
        Resources.Theme theme = activity.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "activity.theme");
        applyPostSplashTheme(theme, new TypedValue());
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }

    @Override // unnamed.CoreRepository
    public final void setupPreDrawListener(MultiModeHandler multiModeHandler) {
        this.secondary = multiModeHandler;
        View findViewById = ((Activity) this.primary).findViewById(16908290);
        ViewTreeObserver viewTreeObserver = findViewById.getViewTreeObserver();
        // Removing the earlier callback first stops a second setup call from leaving two callbacks
        // registered.
        if (this.preDrawListener != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
        }
        PreDrawCallback preDrawCallback = new PreDrawCallback(this, findViewById, 1);
        this.preDrawListener = preDrawCallback;
        viewTreeObserver.addOnPreDrawListener(preDrawCallback);
    }
}
