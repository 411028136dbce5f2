package unnamed;

/**
 * The priorities of the scheduler's upload jobs; SchedulerConfig holds one PriorityConfig for each.
 */
public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
