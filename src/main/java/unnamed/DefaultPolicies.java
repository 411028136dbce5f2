/*
 * Shared static date-field definitions: a root node plus month number, day of month and ISO day of
 * week, each bound to its property accessor with its range.
 */
package unnamed;

public abstract class DefaultPolicies {

    public static final NamedNode rootNode = new NamedNode(new PropertyAccessor(RootProperty.INSTANCE), null, 14);

    /**
     * Bounds 1 and 12 follow month numbering; day of month allows 1 to 31 and ISO weekday 1 to 7.
     */
    public static final FieldDefinition monthNumber = new FieldDefinition(new PropertyAccessor(MonthNumberProperty.INSTANCE), 1, 12, null, null, 56);

    public static final FieldDefinition dayOfMonth = new FieldDefinition(new PropertyAccessor(DayOfMonthProperty.INSTANCE), 1, 31, null, null, 56);

    public static final FieldDefinition isoDayOfWeek = new FieldDefinition(new PropertyAccessor(IsoDayOfWeekProperty.INSTANCE), 1, 7, null, null, 56);
}
