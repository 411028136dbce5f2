package unnamed;

/**
 * The date part of a date-time format builder (a kotlinx-datetime builder copy); CombinedContract joins it with the
 * time part.
 */
public interface InputContract {
}
