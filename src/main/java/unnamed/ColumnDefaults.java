package unnamed;

public abstract class ColumnDefaults {
    /**
     * One shared instance built from STRING, INT64 and 0L.
     */
    public static final ConfigHolder3 defaultColumns = new ConfigHolder3(ColumnType.STRING, ColumnType.INT64, (Long) 0L);
}
