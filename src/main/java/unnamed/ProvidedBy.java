/*
 * Runtime-retained annotation naming a class in with; when unset, that class is KSerializer
 * itself.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface ProvidedBy {
    Class with() default KSerializer.class;
}
