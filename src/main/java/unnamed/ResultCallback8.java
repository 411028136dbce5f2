package unnamed;

public final class ResultCallback8 extends StatusCallbackBase {
    public final ResultCallback4 callback;

    public ResultCallback8(ResultCallback4 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onResult(ResultCallback result) {
        // Every result is delivered with Boolean.TRUE and its status; onDetach does nothing.
        AppUtils.deliverResult(result.status, Boolean.TRUE, callback);
    }
}
