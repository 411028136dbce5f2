package unnamed;

/**
 * The phone login screen as its presenter (AppCoordinator) sees it: the number the user typed.
 */
public interface PresenterHost extends PresenterView {
    String phoneInput();
}
