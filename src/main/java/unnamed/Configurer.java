/*
 * Callback that applies settings to a Firebase encoder configuration.
 */
package unnamed;

public interface Configurer {
    void configure(com.google.firebase.encoders.config.EncoderConfig target);
}
