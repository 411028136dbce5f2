package unnamed;

/** Takes the two values of a ValuePair (TaskRunnable kind 27). */
public interface ValuePairHandler {
    void handle(int first, int second);
}
