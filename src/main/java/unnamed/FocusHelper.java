package unnamed;

/** A focus state that DispatchTask's action 21 refreshes. */
public interface FocusHelper {
    void refresh();
}
