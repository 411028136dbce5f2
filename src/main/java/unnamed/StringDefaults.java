package unnamed;

public abstract class StringDefaults {
   public static final ConfigHolder3 defaultValue;

   static {
      ColumnType type = ColumnType.STRING;
      // STRING is used for both type arguments, with an empty string value.
      defaultValue = new ConfigHolder3(type, type, "");
   }
}
