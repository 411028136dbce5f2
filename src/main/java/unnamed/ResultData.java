package unnamed;

import com.google.firebase.inject.Provider;

/** The provider that a deferred component hands over once it is available. */
public interface ResultData extends Provider<Object> {
}
