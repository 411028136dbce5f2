package unnamed;

/** A data helper's task on a query result; kind 1 queues the result for the background upload. */
public final class DbTask implements Runnable {
    public final DataHelper helper;
    public final QueryResult result;
    public final int kind;

    public DbTask(DataHelper helper, QueryResult result, int kind) {
        this.helper = helper;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            synchronized (helper.pendingUploads) {
                helper.pendingUploads.add(result);
            }
        }
    }
}
