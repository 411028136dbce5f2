package unnamed;

/**
 * A trip recorder's research data collector, built on the trip's data source and configuration; store is its
 * research store, whose upload task the recorder cancels when the trip's data collection stops.
 */
public final class ResearchDataCollector {
    public final DriveSession dataSource;
    public final TripConfig2 config;
    public final CarConnectionStore store = new CarConnectionStore();

    public ResearchDataCollector(DriveSession dataSource, TripConfig2 config) {
        this.dataSource = dataSource;
        this.config = config;
    }
}
