package unnamed;

public abstract class EmptyValues {
    public static final ConfigHolder3 EMPTY_STRING;

    static {
        final var columnType_STRING_LOCAL = ColumnType.STRING;
        // String column type in both slots, with an empty value.
        EMPTY_STRING = new ConfigHolder3(columnType_STRING_LOCAL, columnType_STRING_LOCAL, "");
    }
}
