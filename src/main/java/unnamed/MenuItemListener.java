package unnamed;

/** Told that its menu item or action was picked. */
public interface MenuItemListener {
    void onAction();
}
