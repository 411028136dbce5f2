/*
 * Runtime exception whose message depends on messageType. Type 0 returns a fixed heading text and
 * ignores any message passed in; every other type returns the constructor's message.
 */
package unnamed;

public final class CompositeException2 extends RuntimeException {
    /**
     * switch option for getMessage
     */
    public final int messageType;

    public CompositeException2() {
        super();
        this.messageType = 0;
    }

    @Override
    public String getMessage() {
        switch (messageType) {
            case 0:
                return "Chain of Causes for CompositeException In Order Received =>";
        }
        return super.getMessage();
    }

    public CompositeException2(String message, int messageType) {
        super(message);
        this.messageType = messageType;
    }
}
