/*
 * Three speed categories ordered from reasonable to excessive, with a cached EnumEntries list in
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpeedLevel {
  REASONABLE_SPEED,
  WARNING_SPEED,
  EXCESSIVE_SPEED;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
