/*
 * View model holding two separate EventBuffer instances created with it.
 */
package unnamed;

public final class ViewModelHolder extends BaseViewModel {
    public final EventBuffer firstState = new EventBuffer();
    public final EventBuffer secondState = new EventBuffer();
}
