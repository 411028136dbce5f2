/*
 * Class initialization fills the array so each Side ordinal maps to a case number: NONE 1, LEFT 2,
 * RIGHT 3, BOTH 4.
 */
package unnamed;

// Ordinal lookup table for switches over Side.
public abstract class AdSideMap
{
	public static final int[] $SwitchMap$unnamed$Side = new int[Side.values().length];
	
	static
	{
		// Because each assignment has its own try, a constant absent at run time leaves only its
		// own slot at 0.
		try
		{
			$SwitchMap$unnamed$Side[Side.NONE.ordinal()] = 1;
		}
		catch(NoSuchFieldError nosuchfielderror)
		{
		}
		try
		{
			$SwitchMap$unnamed$Side[Side.LEFT.ordinal()] = 2;
		}
		catch(NoSuchFieldError nosuchfielderror1)
		{
		}
		try
		{
			$SwitchMap$unnamed$Side[Side.RIGHT.ordinal()] = 3;
		}
		catch(NoSuchFieldError nosuchfielderror2)
		{
		}
		try
		{
			$SwitchMap$unnamed$Side[Side.BOTH.ordinal()] = 4;
		}
		catch(NoSuchFieldError nosuchfielderror3)
		{
		}
	}
}
