/*
 * Declares a constant placeholder index of 0 in an abstract holder.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderPatterns {
	static {
		Pattern.compile("\\$\\{(.*?)\\}");
	}
	
	public static final int PLACEHOLDER_INDEX = 0;
}
