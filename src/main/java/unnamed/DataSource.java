/*
 * Exposes an animatable source value together with a list of items and a check for whether items
 * exist.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

public interface DataSource {
   AnimatableValue getSource();

   List getItems();

   boolean hasItems();
}
