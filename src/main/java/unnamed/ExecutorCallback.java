package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A service call whose callbacks run on the given executor (the main thread for the screens).
 * Everything else goes to the wrapped call. A response that arrives after the call was canceled
 * is reported as a failure with "Canceled".
 */
public final class ExecutorCallback implements Call<Object> {
    public final Executor callbackExecutor;
    public final Call<Object> delegate;

    public ExecutorCallback(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback<Object> callback) {
        delegate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                callbackExecutor.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(ExecutorCallback.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCallback.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> call, final Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCallback.this, t));
            }
        });
    }

    @Override
    public Response<Object> execute() throws IOException {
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
    public Call<Object> clone() {
        return new ExecutorCallback(callbackExecutor, delegate.clone());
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
