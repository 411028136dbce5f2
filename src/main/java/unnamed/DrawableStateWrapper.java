/*
 * A Drawable.ConstantState with two modes that the constructor fixes. kind 0 wraps another
 * ConstantState and hands out a new WrappedDrawable around each drawable made from it. kind 1
 * holds one SharedStateDrawable and returns that same object from newDrawable(). kind and state
 * never change after construction, and each method switches on kind and casts state to match.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {

    public final int kind;

    public final Object state;

    @Override
    public boolean canApplyTheme() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).getChangingConfigurations();
            default:
                // A kind 1 wrapper reports no configuration changes.
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrapper = new WrappedDrawable(null);
                wrapper.drawable = ((Drawable.ConstantState) this.state).newDrawable();
                // Points the inner drawable's callback at the wrapper's callback field, so
                // invalidation and scheduling requests from the inner drawable go there rather
                // than nowhere.
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            default:
                // Returns the held drawable itself, not a copy, so every caller of a kind 1
                // wrapper shares one instance.
                return (SharedStateDrawable) this.state;
        }
    }

    public DrawableStateWrapper(Drawable.ConstantState constantState) {
        this.kind = 0;
        this.state = constantState;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrapper = new WrappedDrawable(null);
                wrapper.drawable = ((Drawable.ConstantState) this.state).newDrawable(resources);
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            default:
                // kind 1 falls back to the platform default, which delegates down to
                // newDrawable(), so it again returns the shared drawable.
                return super.newDrawable(resources);
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrapper = new WrappedDrawable(null);
                wrapper.drawable = ((Drawable.ConstantState) this.state).newDrawable(resources, theme);
                wrapper.drawable.setCallback(wrapper.callback);
                return wrapper;
            default:
                return super.newDrawable(resources, theme);
        }
    }

    public DrawableStateWrapper(SharedStateDrawable drawable) {
        this.kind = 1;
        this.state = drawable;
    }
}
