package unnamed;

/** Where the campaigns screen reads its shared data from: the campaigns list or the streaks list. */
public final class CampaignsSource {
    public final SharedData data = new SharedData();
}
