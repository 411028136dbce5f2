package unnamed;

/**
 * The binding of network_api_tab_layout; NetworkApiTabView keeps the views it needs itself.
 */
public final class TabViewBinding {
}
