package unnamed;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

/**
 * One data source handed out by WeakSetProvider. It keeps the data source of the latest request
 * attached to it and reports that source's results and progress as its own; attaching a new
 * request closes the one before.
 */
public final class ManagedInstance extends AbstractDataSource {
    public DataSource parent = null;

    public final void attach(ServiceHolder2 supplier) {
        if (isClosed()) {
            return;
        }
        DataSource next = supplier != null ? (DataSource) supplier.get() : null;
        DataSource previous;
        synchronized (this) {
            if (isClosed()) {
                closeSafely(next);
                return;
            }
            previous = this.parent;
            this.parent = next;
        }
        if (next != null) {
            next.subscribe(new DataSubscriber() {
                @Override
                public void onNewResult(DataSource dataSource) {
                    if (dataSource.hasResult()) {
                        onParentResult(dataSource);
                    }
                }

                @Override
                public void onFailure(DataSource dataSource) {
                }

                @Override
                public void onCancellation(DataSource dataSource) {
                }

                @Override
                public void onProgressUpdate(DataSource dataSource) {
                    if (dataSource == parent) {
                        setProgress(dataSource.getProgress());
                    }
                }
            }, CallerThreadExecutor.getInstance());
        }
        closeSafely(previous);
    }

    private void onParentResult(DataSource dataSource) {
        if (dataSource == this.parent) {
            setResult(null, false, dataSource.getExtras());
        }
    }

    @Override
    public synchronized Object getResult() {
        return this.parent != null ? this.parent.getResult() : null;
    }

    @Override
    public synchronized boolean hasResult() {
        return this.parent != null && this.parent.hasResult();
    }

    @Override
    public boolean hasMultipleResults() {
        return true;
    }

    @Override
    public boolean close() {
        DataSource previous;
        synchronized (this) {
            if (!super.close()) {
                return false;
            }
            previous = this.parent;
            this.parent = null;
        }
        closeSafely(previous);
        return true;
    }

    private static void closeSafely(DataSource dataSource) {
        if (dataSource != null) {
            dataSource.close();
        }
    }
}
