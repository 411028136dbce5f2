package unnamed;

/**
 * The cached format structure that a date-time format step (IntermediateResultStep, LocalDateTimeStep,
 * PipelineStageAdapter) is built with and hands back as its source.
 */
public interface ValueSource {
}
