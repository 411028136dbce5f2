package unnamed;

/**
 * Passes every result and code to the delegate unchanged.
 */
public final class ForwardingAdapter implements ResultListener2 {

    public final ResultDelegate delegate;


    public ForwardingAdapter(ResultDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ResultEnvelope result, int code) {

        this.delegate.onResult(result, code);
    }
}
