package unnamed;

/** The trip recorder's gap storage (TripRecorder3.database), which hands out its gap store. */
public final class GapDatabase {
    private final GapDao gapDao = new GapDao();

    public GapDao gapDao() {
        return gapDao;
    }
}
