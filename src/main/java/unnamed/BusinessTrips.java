/*
 * Settings value with an enabled flag and a map of string keys to float rates per mile. It has
 * value-based equals, hashCode and toString, and a companion plus per-field child serializers for
 * serialization.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import java.util.Map;

@ProvidedBy
public final class BusinessTrips
{
	public static final BusinessTripsCompanion Companion = 
		new BusinessTripsCompanion();
	
	/**
	 * Slots follow property order: enabled needs no child serializer (null), and ratePerMile uses
	 * a String-to-Float map serializer.
	 */
	public static final KSerializer[] $childSerializers = {
		null, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
			FloatSerializer.INSTANCE)
	};
	
	public boolean enabled;
	
	public Map ratePerMile;
	
	/**
	 * Defaults are disabled and an empty map, so ratePerMile starts non-null.
	 */
	public BusinessTrips()
	{
		Map emptymap = MapsKt.emptyMap();
		enabled = false;
		ratePerMile = emptymap;
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(!(obj instanceof BusinessTrips))
		{
			return false;
		}
		BusinessTrips businesstrips = (BusinessTrips)obj;
		boolean flag = businesstrips.enabled;
		if(enabled != flag)
		{
			return false;
		}
		if(!Intrinsics.areEqual(ratePerMile, businesstrips.ratePerMile))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		int i = Boolean.hashCode(enabled);
		// Example: enabled true gives 1231, times 31 is 38161, plus the map's own hash.
		return ratePerMile.hashCode() + (i * 31);
	}
	
	@Override
	public final String toString()
	{
		return 
			(new StringBuilder(
				"BusinessTrips(enabled=")).append(enabled).append(", ratePerMile=").append(ratePerMile).append(")").toString();
	}
	
	/**
	 * Assigns nothing, leaving enabled false and ratePerMile null; ratePerMile must be set before
	 * hashCode, which dereferences it.
	 */
	public BusinessTrips(int i)
	{
	}
}
