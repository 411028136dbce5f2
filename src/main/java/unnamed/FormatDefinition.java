package unnamed;

/**
 * A date-time format as a format builder takes it in (kotlinx-datetime's DateTimeFormat, on the project's copy): the
 * project's format classes (DateTimeFormat and its steps) are its kinds.
 */
public interface FormatDefinition {
}
