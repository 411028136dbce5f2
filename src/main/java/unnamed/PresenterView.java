package unnamed;

/**
 * A screen that a presenter is attached to (CountryPresenterContract.attachView); each presenter
 * casts it to its own screen type.
 */
public interface PresenterView {
}
