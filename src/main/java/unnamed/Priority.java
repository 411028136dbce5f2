/*
 * Three ordered priority levels, LOW below MEDIUM below HIGH, with a helper that returns the
 * higher of two.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH;

    public static final PriorityCompanion Companion = new PriorityCompanion();

    public static final Priority getHigherPriority(Priority priority1,Priority priority2){
        Companion.getClass();
        Intrinsics.checkNotNullParameter(priority1, "priority1");
        Intrinsics.checkNotNullParameter(priority2, "priority2");
        // A tie returns priority2; (HIGH, LOW) gives HIGH.
        return priority1.ordinal() <= priority2.ordinal() ? priority2: priority1;
    }
}
