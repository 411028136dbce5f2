/*
 * Runs one of two actions on a SurfaceListener, chosen by type code: 0 calls execute, and any
 * other code cancels the listener's future, interrupting it if it is running.
 */
package unnamed;

public final class FragmentTask implements Runnable {
    public final int type;
    public final SurfaceListener listener;

    public FragmentTask(SurfaceListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.listener.execute();
                return;
            default:
                this.listener.future.cancel(true);
                return;
        }
    }
}
