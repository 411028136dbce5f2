package unnamed;

/**
 * The callbacks a stream subscription gets when it brings no error or completion handler of its own
 * (SingleVehicleActivity's vehicle stream): a WorkPolicyHelper, whose accept reports the error as not handled, and an
 * ActionCallback of no dialog kind, whose run does nothing.
 */
public final class CallbackDefaults {
    public static final WorkPolicyHelper defaultHandler = new WorkPolicyHelper(0);
    public static final ActionCallback emptyAction = new ActionCallback(0, null);

    private CallbackDefaults() {
    }
}
