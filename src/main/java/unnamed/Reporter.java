package unnamed;

import java.io.Serializable;

/**
 * Receives the messages handed to it off the caller's thread (FileStorage's async tasks: a type and
 * its payload), and a reset. reportCompressed is told that a stored file was read back compressed;
 * a reporter that does not track that ignores it.
 */
public interface Reporter {
    void onReset();

    void onMessage(int what, Serializable value);

    default void reportCompressed() {
    }
}
