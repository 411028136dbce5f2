package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands the project on to camera-core's package-private ListFuture (the combined future of a list of futures),
 * which the project's ListenableJob users build and clean up.
 */
public final class ListFutureBridge {
    private ListFutureBridge() {
    }

    /** A future of the values of all the given futures, completed on the given executor. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ListenableFuture newListFuture(List futures, boolean allMustSucceed, Executor executor) {
        return new ListFuture(futures, allMustSucceed, executor);
    }

    /** The list future's pending futures (mFutures). */
    @SuppressWarnings("rawtypes")
    public static List getFutures(ListenableFuture listFuture) {
        return ((ListFuture) listFuture).mFutures;
    }

    /** The list future's collected values (mValues). */
    @SuppressWarnings("rawtypes")
    public static List getValues(ListenableFuture listFuture) {
        return ((ListFuture) listFuture).mValues;
    }

    /** Sets the list future's pending futures (mFutures). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setFutures(ListenableFuture listFuture, List futures) {
        ((ListFuture) listFuture).mFutures = futures;
    }

    /** Sets the list future's collected values (mValues). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setValues(ListenableFuture listFuture, List values) {
        ((ListFuture) listFuture).mValues = values;
    }
}
