package unnamed;

/**
 * A value that members of a group watch, as a LiveData does (ToggleableGroupMember is its observer wrapper):
 * activeCount counts the active members, onActive runs when it leaves 0 and onInactive when it returns to 0,
 * and dispatchValue hands the current value to an active member's observer.
 */
public class ObservableData {
    public int activeCount;
    public boolean changingActiveState;
    private Object value;

    public Object getValue() {
        return value;
    }

    /** Sets the value (SharedData: any screen that shares it may set it). */
    public void setValue(Object value) {
        this.value = value;
    }

    /** The first member became active. */
    public void onActive() {
    }

    /** The last member became inactive. */
    public void onInactive() {
    }

    /** Hands the current value to the member's observer while the member is active and may start. */
    @SuppressWarnings("unchecked")
    public void dispatchValue(ToggleableGroupMember member) {
        if (member.isActive && member.canStart()) {
            member.owner.onChanged(value);
        }
    }
}
