package unnamed;

import java.util.ArrayList;

/**
 * arrange adds matches for keyPath at depth into accumulator.
 */
public interface KeyframeVisitor {
   void applyValue(ProxyHolder callback, Object property);

   void arrange(KeyPathSpec keyPath, int depth, ArrayList accumulator, KeyPathSpec currentPartialKeyPath);
}
