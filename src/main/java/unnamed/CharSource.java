package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * An object encoder of one generated message type (firebase-encoders' ObjectEncoder), registered
 * by class in an encoder config.
 */
public interface CharSource extends ObjectEncoder {
}
