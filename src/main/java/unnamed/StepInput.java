package unnamed;

/**
 * The intermediate that a date-time format parses into and makes its value of (kotlinx-datetime's intermediate
 * field containers, on the project's copy): DateTimeFormat's steps take it in and hand it out.
 */
public interface StepInput {
}
