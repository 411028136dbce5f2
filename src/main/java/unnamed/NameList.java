/*
 * Annotation kept at run time, so reflection can read its array of names.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameList
{
	String[] names();
}
