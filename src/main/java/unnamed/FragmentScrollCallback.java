package unnamed;

/** The scroll callback of a screen that shows an ObservableWebView: it names that screen. */
public final class FragmentScrollCallback implements ScrollCallback {
    public final Object fragment;

    public FragmentScrollCallback(Object fragment) {
        this.fragment = fragment;
    }
}
