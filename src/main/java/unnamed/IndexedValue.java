/*
 * Immutable pair of an int index and a value that may be null. Equality, hash and string form all
 * use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue
{
	public final int index;
	
	public final Object value;
	
	public IndexedValue(int index, Object value)
	{
		this.index = index;
		this.value = value;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		if(!(o instanceof IndexedValue))
		{
			return false;
		}
		IndexedValue indexedvalue = (IndexedValue) o;
		int other = indexedvalue.index;
		if(index != other)
		{
			return false;
		}
		// Intrinsics.areEqual counts two nulls as equal; otherwise it calls equals.
		if(!Intrinsics.areEqual(value, indexedvalue.value))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		int i = Integer.hashCode(index) * 31;
		Object obj = value;
		// Example: index 2 with a null value hashes to 2*31 + 0 = 62.
		return i + (obj == null ? 0 : obj.hashCode());
	}
	
	@Override
	public final String toString()
	{
		return "IndexedValue(index=" + index + ", value=" + value + ")";
	}
}
