package unnamed;

/**
 * entries returns the constants in the declared order shown.
 */
public enum SpeedLevel {
  REASONABLE_SPEED,
  WARNING_SPEED,
  EXCESSIVE_SPEED;

  private static final EnumEntries entries = EntriesMappings.entries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
