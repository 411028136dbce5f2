/*
 * Hooks for keyframe content: one applies a value callback to a property, the other takes a key
 * path, a depth, an accumulator list and the current partial key path.
 */
package unnamed;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

public interface KeyframeVisitor {
   void applyValue(ProxyHolder callback, Object property);

   void arrange(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);
}
