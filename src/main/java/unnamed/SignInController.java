package unnamed;

/** Starts the phone sign-in: the presenter asks for the stack address of the number typed. */
public final class SignInController {
    public final AppCoordinator presenter;

    public SignInController(AppCoordinator presenter) {
        this.presenter = presenter;
    }

    public void start() {
        presenter.sendVerificationCode();
    }
}
