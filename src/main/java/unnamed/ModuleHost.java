package unnamed;

/**
 * The part of a date-time format builder (a kotlinx-datetime builder copy) that takes format pieces;
 * CombinedContract joins it with the date and time parts.
 */
public interface ModuleHost {
    void install(FormatNode structure);
}
