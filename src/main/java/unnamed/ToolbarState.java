/*
 * Mutable holder for toolbar setup: a callback, a menu descriptor, and nullable Integer resource
 * ids for the icon, logo, navigation icon and title, each with a getter and a setter.
 */
package unnamed;

public interface ToolbarState {

    void setCallback(ToolbarCallback callback);

    void setMenuDescriptor(MenuDescriptor menuDescriptor);

    ToolbarCallback getCallback();

    void setIconRes(Integer iconRes);

    void setLogoRes(Integer logoRes);

    Integer getIconRes();

    Integer getLogoRes();

    Integer getNavigationIconRes();

    void setNavigationIconRes(Integer navigationIconRes);

    void setTitleRes(Integer titleRes);

    MenuDescriptor getMenuDescriptor();

    Integer getTitleRes();
}
