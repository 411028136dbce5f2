/*
 * Property reference for the timeZoneId field of TimeZoneInfo. get and set cast the receiver to
 * TimeZoneInfo and read or write the field directly, so a receiver of another type throws
 * ClassCastException. TIME_ZONE_ID is the shared instance carrying the owner class, the name and
 * the JVM getter signature.
 */
package unnamed;

public final class TimeZoneIdProperty extends PropertyRef
{
    public static final TimeZoneIdProperty TIME_ZONE_ID
        = new TimeZoneIdProperty(TimeZoneInfo.class, "timeZoneId",
                                "getTimeZoneId()Ljava/lang/String;");

    //===========================================================================
    @Override
    public final Object get (Object receiver) {
        return ((TimeZoneInfo)receiver).timeZoneId;
    }

    //---------------------------------------------------------------------------
    @Override
    public final void set (Object receiver, Object value) {
        ((TimeZoneInfo)receiver).timeZoneId = (String)value;
    }

    //===========================================================================
    public TimeZoneIdProperty(Class ownerClass, String name, String signature) {
        super(ownerClass, name, signature);
    }
}
