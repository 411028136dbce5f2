package unnamed;

/**
 * State of a channel operation that did not deliver a value; ClosedCause is the closed case.
 */
public class ChannelResultState {
}
