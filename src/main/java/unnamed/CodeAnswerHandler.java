package unnamed;

/** The code screen's presenter as the SMS-code login's answer reaches it: accepted, or not usable. */
public interface CodeAnswerHandler {
    void scheduleUpdate();

    void reset();
}
