package unnamed;

/**
 * The phone-number screens' presenter: it is handed its view, enables the screen's continue
 * button and gives the number the user entered (AppCoordinator, CountrySelectorPresenter).
 */
public interface CountryPresenterContract {
    void attachView(PresenterView view);

    void setButtonEnabled(Boolean enabled);

    String getPhoneNumber();
}
