/*
 * Abstract cloneable base for updaters driven against a ViewDataBinding, carrying a public
 * timestamp and size.
 */
package unnamed;

public abstract class BaseUpdater
	implements Cloneable
{
	public long timestamp;
	public int size;
	
	public abstract void apply(ViewDataBinding viewdatabinding, int i, int j, int k, long l);
	
	public abstract void update(ViewDataBinding viewdatabinding, int i, int j);
	
	public abstract void setTimestamp(int i, long l);
}
