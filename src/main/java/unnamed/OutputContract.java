package unnamed;

/**
 * The time part of a date-time format builder (a kotlinx-datetime builder copy); CombinedContract joins it with the
 * date part.
 */
public interface OutputContract {
}
