package unnamed;

/**
 * State of the trip-history e-mail export: the export popup over its anchor, the address field,
 * the progress popup while the request runs and the success popup prepared for afterwards.
 */
public final class EmailDialogState {
    public Object lock;
    public Object handler;
    public Object hideTask;
    public Object activity;
    public Object anchor;
    public Object popup;
    public Object emailInput;
    public Object popupHelper;
    public Object successDialog;
}
