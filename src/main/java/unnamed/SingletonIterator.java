/*
 * Iterator over exactly one value, which may be null: next returns it once and sets consumed,
 * after which hasNext is false and next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends AbstractIteratorBase
{
	public boolean consumed;
	
	public final Object value;
	
	public SingletonIterator(Object obj)
	{
		super(0);
		value = obj;
	}
	
	@Override
	public final boolean hasNext()
	{
		return !consumed;
	}
	
	@Override
	public final Object next()
	{
		if(consumed)
		{
			throw new NoSuchElementException();
		}
		consumed = true;
		return value;
	}
}
