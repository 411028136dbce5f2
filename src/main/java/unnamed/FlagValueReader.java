package unnamed;

/**
 * Reads one flag's value on each call: MultiModeHelper's provideValue (modes 26 to 28 read the
 * boolean and long measurement flags through their suppliers).
 */
public interface FlagValueReader {
    Object provideValue();
}
