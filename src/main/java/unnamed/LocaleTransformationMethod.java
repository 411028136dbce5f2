/*
 * TransformationMethod wrapper that lets an optional inner method transform the text first. The
 * result then goes through EmojiCompat when its load state is 1. Focus changes go to the inner
 * method when one is set and are otherwise ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class LocaleTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public LocaleTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is returned untouched, with neither the inner method nor
        // EmojiCompat applied.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // EmojiCompat.get() needs EmojiCompat set up beforehand. In any other load state, or when
        // the inner method returned null, the text passes through as is.
        if (source != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat shaper = EmojiCompat.get();
            shaper.getClass();
            // Processes the whole text, from 0 to its length.
            return shaper.process(source, 0, source.length());
        }
        return source;
    }
}
