/*
 * Filter whose accept method decides on a ResizeOptions input.
 */
package unnamed;

import com.facebook.imagepipeline.common.ResizeOptions;

public interface ResultFilter extends FilterBase {
    boolean accept(ResizeOptions filterInput);
}
