package unnamed;

/**
 * The binding of core_test_tab_layout; CoreTestTabView keeps the views it needs itself.
 */
public final class CoreTestTabBinding {
}
