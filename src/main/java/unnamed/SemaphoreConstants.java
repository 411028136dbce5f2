package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = CommonUtils4.getIntProperty( 100, 0, 0, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final LocationNotifier PERMIT_STATE = new LocationNotifier( "PERMIT", 2);
    public static final LocationNotifier TAKEN_STATE = new LocationNotifier( "TAKEN", 2);
    public static final LocationNotifier BROKEN_STATE = new LocationNotifier( "BROKEN", 2);
    public static final LocationNotifier CANCELLED_STATE = new LocationNotifier( "CANCELLED", 2);
    public static final int SEGMENT_SIZE = CommonUtils4.getIntProperty( 16, 0, 0, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
