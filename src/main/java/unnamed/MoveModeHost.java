package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A card that a long press puts into move mode (MoveModeLongClickListener): the flag that tells it is being moved and
 * the views of its binding that the press disables and highlights.
 */
public class MoveModeHost {
    public final AtomicBoolean moveModeEnabled = new AtomicBoolean(false);
    public MoveModeBinding binding;
}
