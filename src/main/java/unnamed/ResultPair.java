package unnamed;

/** The two strings MultiTaskHandler.notifyResult posts together once the second one is known. */
public final class ResultPair {
    public final String first;
    public final String second;

    public ResultPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
