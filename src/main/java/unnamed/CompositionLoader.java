/*
 * Callable that parses a composition for resId against the view's context.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {
    public final LottieAnimationView view;
    public final int resId;

    public CompositionLoader(LottieAnimationView lottieDrawable, int i) {
        this.view = lottieDrawable;
        this.resId = i;
    }

    @Override
    public final Object call() {
        final var composition = this.view;
        boolean isUnrecoverableError = composition.d0;
        final var errorId = this.resId;
        // When the view's d0 flag is set, the parse gets a config loaded for the same context and
        // resource id; otherwise it gets null.
        if (isUnrecoverableError) {
            final var context = composition.getContext();
            return LottieParser.parse(errorId, context, LottieParser.loadConfig(context, errorId));
        }
        return LottieParser.parse(errorId, composition.getContext(), null);
    }
}
