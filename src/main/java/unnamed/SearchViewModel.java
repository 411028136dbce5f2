package unnamed;

/**
 * The vehicle overview's model (TaskProvider kind 0, LambdaDispatcher kind 0 as VehicleOverviewViewModel): the id of
 * the vehicle whose stored record is read, and the record once read.
 */
public class SearchViewModel extends BaseViewModel {
    public String repository = "";
    public final EventBuffer vehicleLiveData = new EventBuffer();
}
