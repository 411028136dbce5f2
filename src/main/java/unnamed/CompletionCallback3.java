package unnamed;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * The callback an indeterminate indicator's animator delegate runs when its animators complete:
 * androidx's Animatable2Compat.AnimationCallback.
 */
public abstract class CompletionCallback3 extends Animatable2Compat.AnimationCallback {
}
