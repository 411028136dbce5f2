package unnamed;

/** The value ContinuationImpl2 keeps across a suspension of SuspendTask.execute. */
public interface HeldValue {
}
