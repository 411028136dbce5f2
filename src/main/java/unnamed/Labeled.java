/*
 * Runtime-retained annotation holding one lifecycle event, readable by reflection.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface
Labeled {

  Lifecycle.Event value();
}
