/*
 * Groups an executor, a capture setting and a component store fixed at construction, plus a
 * listener that can be assigned later.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ComponentBundle {
    public final CaptureSetting clock;
    public final Executor executor;
    public final ComponentStore store;
    /**
     * Stays null until it is assigned from outside.
     */
    public ComponentListener listener = null;

    public ComponentBundle(Sw0 serialExecutor, CaptureSetting captureSetting, DefaultComponentStore componentStore) {
        this.executor = serialExecutor;
        this.clock = captureSetting;
        this.store = componentStore;
    }
}
