package unnamed;

/**
 * Told to push the text its field now holds to where it is kept.
 */
public interface TextChangeListener {
    void pushText();
}
