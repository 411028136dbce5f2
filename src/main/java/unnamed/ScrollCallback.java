package unnamed;

/**
 * What an ObservableWebView reports its scrolling to (its onScrollChangedCallback). The web view
 * itself handles the reports: a FragmentScrollCallback names the screen whose end-of-page state it
 * updates.
 */
public interface ScrollCallback {
}
