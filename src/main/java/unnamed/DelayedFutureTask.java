/*
 * Passes every Future and Runnable call to a single FutureTask, built from either a Callable or a
 * Runnable paired with a fixed result. Running the wrapper runs that task, and cancellation,
 * completion state and results all come from it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps a FutureTask so that it can be handed out as a ScheduledFuture.
 * getDelay() and compareTo() are not supported.
 */
public final class DelayedFutureTask implements RunnableFuture, ScheduledFuture {
	public final FutureTask task;
	
	public DelayedFutureTask(Callable c) {
		task = new FutureTask<>(c);
	}
	
	@Override
	public final boolean cancel(boolean mayInterruptIfRunning) {
		return task.cancel(mayInterruptIfRunning);
	}
	
	@Override
	public final int compareTo(Object o) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final Object get() throws InterruptedException, ExecutionException {
		return task.get();
	}
	
	/**
	 * get() returns result once r has finished without throwing.
	 */
	public DelayedFutureTask(Runnable r, Object result) {
		this.task = new FutureTask<>(r, result);
	}
	
	@Override
	public final long getDelay(TimeUnit unit) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean isCancelled() {
		return task.isCancelled();
	}
	
	@Override
	public final boolean isDone() {
		return task.isDone();
	}
	
	@Override
	public final void run() {
		// FutureTask runs its body at most once; calls after it has completed or been cancelled do
		// nothing.
		task.run();
	}
	
	@Override
	public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return task.get(timeout, unit);
	}
}
