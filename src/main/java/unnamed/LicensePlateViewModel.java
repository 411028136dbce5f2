package unnamed;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** The license-plate edit screen's view model: the vehicle detail model (vehicle, title, loading and error states). */
public final class LicensePlateViewModel extends VehicleDetailViewModel {

    /**
     * The save button (the screen's binding): the plate is sent for the screen's vehicle (titleText holds its id, as
     * SingleVehicleActivity sets it) by VehicleTask's license-plate mode, on a background thread; the outcome goes to
     * errorState, whose observer closes the screen on SUCCESS and shows the try-again text otherwise.
     */
    public void updateLicensePlate(String plate) {
        disposables.add(Completable.fromRunnable(new VehicleTask(repository, plate, titleText, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> errorState.postValue(TaskResult.SUCCESS), error -> errorState.postValue(TaskResult.FAILED)));
    }
}
