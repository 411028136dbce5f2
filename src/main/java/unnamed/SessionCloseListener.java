/*
 * Each item close lowers the source's open count under its lock, closes the source once it is
 * marked closed and the count hits zero, then notifies the source's listener outside the lock.
 */
package unnamed;

public final class SessionCloseListener implements CloseListener {

    public final RefCountedSource source;

    public SessionCloseListener(RefCountedSource source) {
        this.source = source;
    }

    @Override // unnamed.CloseListener
    public final void onClose(CloseableItem item) {
        RefCountedSource refSource = this.source;
        CloseListener listener;
        synchronized (refSource.lock) {
            int i = refSource.openCount - 1;
            refSource.openCount = i;
            boolean z = refSource.closed;
            // E.g. a source marked closed with 2 open items closes itself on the second call, when
            // the count reaches 0.
            if (z && i == 0) {
                refSource.close();
            }
            listener = refSource.listener;
        }
        if (listener != null) {
            listener.onClose(item);
        }
    }
}
