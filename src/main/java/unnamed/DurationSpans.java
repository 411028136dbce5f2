/*
 * Converts a java.time.Duration to a DurationSpan of its whole seconds; a null duration throws
 * NullPointerException.
 */
package unnamed;

import androidx.car.app.model.DurationSpan;

import java.time.Duration;
import java.util.Objects;

public abstract class DurationSpans
{
    public static DurationSpan toDurationSpan(Duration duration) {
        return DurationSpan.create(((Duration)Objects.requireNonNull(duration)).getSeconds());
    }
}
