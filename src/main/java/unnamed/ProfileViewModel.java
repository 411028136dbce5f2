package unnamed;

public final class ProfileViewModel extends BaseViewModel {
    public final Za0 errorLiveData;
    public final Za0 loadingLiveData;
    public final DiscountsSync repository;
    public final Owner sessionState;
    public final String deviceId;
    public final MultiModeLiveData throttler;

    public ProfileViewModel() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.repository = ServiceLocator.getAnalytics();
        this.sessionState = (Owner) ServiceLocator.lazyOwner.getValue();
        this.errorLiveData = new Za0();
        this.loadingLiveData = new Za0();
        AppContainer.getInstance();
        String deviceId = AppServices.userData.getDeviceId();
        // A null device id is stored as "", so deviceId is never null.
        this.deviceId = deviceId == null ? "" : deviceId;
        this.throttler = new MultiModeLiveData(2);
        // Loading is set to false before either subscription starts.
        this.loadingLiveData.l(Boolean.FALSE);
        Be0 observable = this.repository.refreshResults().d(p5.a());
        ProfileViewModelCallback callback = new ProfileViewModelCallback(this, 0);
        ConsumerWrapper authInterceptor = new ConsumerWrapper(14, callback);
        xd0 workPolicyHelper = aY0.e;
        vd0 batteryUtils = aY0.c;
        Z00 subscription = new Z00(authInterceptor, workPolicyHelper, batteryUtils);
        observable.f(subscription);
        // Each subscription joins disposables so it ends with them. Callback 0 receives
        // refreshResults and callback 1 receives loadPreview.
        this.disposables.a(subscription);
        Be0 observable2 = this.sessionState.loadPreview().d(p5.a());
        ProfileViewModelCallback callback2 = new ProfileViewModelCallback(this, 1);
        ConsumerWrapper phoneAuthActivity = new ConsumerWrapper(15, callback2);
        Z00 subscription2 = new Z00(phoneAuthActivity, workPolicyHelper, batteryUtils);
        observable2.f(subscription2);
        this.disposables.a(subscription2);
    }
}
