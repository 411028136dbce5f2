/*
 * Margin layout params built from a width and height, carrying two extra flags, pinned and dirty.
 */
package unnamed;

import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams
{
	public boolean pinned;
	
	public boolean dirty;
	
	public ExtendedMarginLayoutParams(int i, int j)
	{
		super(i, j);
	}
}
