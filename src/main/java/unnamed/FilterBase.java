/*
 * A single-method contract that takes a Fresco Consumer and a ProducerContext.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;

public interface FilterBase {
   void apply(Consumer input, ProducerContext output);
}
