package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks run on the given executor: enqueue hands the delegate a ProxyHolder (this call in
 * secondary), which posts each outcome to the executor.
 */
public final class ExecutorHolder<T> implements Call<T> {
    public final Executor executor;
    public final Call<T> delegate;

    public ExecutorHolder(Executor executor, Call<T> delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(new ProxyHolder(callback, this));
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new ExecutorHolder<>(executor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
