/*
 * Optional-value holder: the no-argument constructor makes an empty instance, the one-argument
 * constructor rejects null, and getValue throws NoSuchElementException when empty.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Optional
{
	public final Object value;
	
	public Optional()
	{
		value = null;
	}
	
	public final Object getValue()
	{
		Object obj = value;
		if(obj == null)
			{
				throw new NoSuchElementException("No value present");
			}
		return obj;
	}
	
	public final boolean isPresent()
	{
		return value != null;
	}
	
	public Optional(Object obj)
	{
		if(obj == null)
		{
			throw new NullPointerException("value for optional is empty.");
		}
		value = obj;
	}
}
