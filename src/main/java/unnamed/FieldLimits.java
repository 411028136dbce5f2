/*
 * Holds shared field definitions built once at class load. Flags 56 (0x38) set bits 0x10 and 0x20,
 * so nameField and ageField get no default and no extra. The 40 (0x28) for tripsField leaves 0x10
 * clear, so it keeps its default of 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class FieldLimits {

    public static final FieldDefinition nameField = new FieldDefinition(
            new FieldAccessor(NameFieldProperty.INSTANCE),
            0, 23, null, null, 56
    );
    public static final FieldDefinition ageField = new FieldDefinition(
            new FieldAccessor(AgeFieldProperty.INSTANCE),
            0, 59, null, null, 56
    );
    public static final FieldDefinition tripsField = new FieldDefinition(
            new FieldAccessor(TripsFieldProperty.INSTANCE),
            0, 59, 0, null, 40
    );
    public static final NamedNode distanceField = new NamedNode(
            new FieldAccessor(DistanceFieldProperty.INSTANCE),
            new ValueRange(0,9), 10
    );

    static {
        // Class loading fails with an exception if either property name is null.
        Intrinsics.checkNotNullParameter(LeadingNameProperty.INSTANCE.name, "name");
        Intrinsics.checkNotNullParameter(TrailingNameProperty.INSTANCE.name, "name");
    }
}
