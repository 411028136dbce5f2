package unnamed;

/** Maps the one character of a stored state to its ValueState. */
public final class StateFactory {
    public static ValueState fromChar(char c) {
        switch (c) {
            case '0':
                return ValueState.DENIED;
            case '1':
                return ValueState.GRANTED;
            default:
                return ValueState.UNINITIALIZED;
        }
    }
}
