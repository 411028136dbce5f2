/*
 * Holds back drawing while the repository's MultiModeHandler reports its flag: it returns false to
 * cancel the current frame, and once the flag is clear it removes itself and lets the draw
 * proceed. Type 0 reads the handler directly from the repository, while any other type first casts
 * the repository to ActivityLayoutWatcher.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final CoreRepository repository;
    public final View view;

    public PreDrawCallback(CoreRepository coreRepository, View view, int i) {
        this.type = i;
        this.repository = coreRepository;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        boolean z = true;
        switch (this.type) {
            case 0:
                if (!((MultiModeHandler) this.repository.secondary).hasFlag()) {
                    // Removing itself inside the callback means no further pre-draw checks happen
                    // after the first frame that is allowed through.
                    this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                    z = false;
                }
                return z;
            default:
                if (!((MultiModeHandler) ((ActivityLayoutWatcher) this.repository).secondary).hasFlag()) {
                    this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                    z = false;
                }
                return z;
        }
    }
}
