/*
 * Holds a set of allowed CarSpan classes and checks a text's span wrappers against it, failing on
 * the first span whose exact class is not in the set. DISTANCE is the filter that accepts only
 * DistanceSpan and DurationSpan.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.car.app.model.CarIconSpan;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ClickableSpan;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.DurationSpan;
import androidx.car.app.model.ForegroundCarColorSpan;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * A filter to ensure a text's spans match a list of allowed span types.
 */
public final class SpanTypeFilter {
    /**
     * Shared instance: any CarIconSpan, ClickableSpan or ForegroundCarColorSpan in the text makes
     * validateSpans throw.
     */
    public static final SpanTypeFilter DISTANCE;

    static {
        new SpanTypeFilter(Collections.emptyList());

        new SpanTypeFilter(
                Arrays.asList(
                        CarIconSpan.class,
                        ClickableSpan.class,
                        DistanceSpan.class,
                        DurationSpan.class,
                        ForegroundCarColorSpan.class));

        new SpanTypeFilter(Arrays.asList(ClickableSpan.class, DistanceSpan.class, DurationSpan.class));

        new SpanTypeFilter(Arrays.asList(ForegroundCarColorSpan.class));

        DISTANCE = new SpanTypeFilter(Arrays.asList(DistanceSpan.class, DurationSpan.class));

        new SpanTypeFilter(Arrays.asList(DistanceSpan.class, DurationSpan.class, CarIconSpan.class));

        new SpanTypeFilter(
                Arrays.asList(DistanceSpan.class, DurationSpan.class, ForegroundCarColorSpan.class));

        new SpanTypeFilter(
                Arrays.asList(
                        DistanceSpan.class, DurationSpan.class, ForegroundCarColorSpan.class, CarIconSpan.class));
    }

    @NonNull
    public final HashSet<Class<?>> allowedSpanTypes;

    public SpanTypeFilter(@NonNull List<Class<?>> types) {
        // The list is copied into a HashSet, so lookups take constant time and duplicates
        // collapse. An empty list rejects every span.
        allowedSpanTypes = new HashSet<>(types);
    }

    /** Validates that the given span wrappers are of supported types. */
    public final void validateSpans(List<CarText.SpanWrapper> spanWrappers) {
        // An empty wrapper list passes, and spans are checked in list order.
        for (CarText.SpanWrapper spanWrapper : spanWrappers) {
            // Matching uses the exact runtime class via HashSet.contains, so a subclass of an
            // allowed span type is rejected.
            Class<?> spanType = spanWrapper.getCarSpan().getClass();
            if (!allowedSpanTypes.contains(spanType)) {
                throw new IllegalArgumentException(
                        "CarSpan type is not allowed: " + spanType.getSimpleName());
            }
        }
    }
}
