/*
 * Caches the task that reads the Remote Config container from a storage client, so callers share
 * one read. A new read starts only when none exists or the last one failed. readFromStorage
 * returns a finished result at once; otherwise it starts or reuses the task and blocks for it,
 * logging and returning null on interruption, failure or timeout. Listener callbacks for the wait
 * run on one static executor.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.util.Log;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ConfigStorageCache {
   /**
    * Static executor passed to every listener registration in awaitTask.
    */
   public static final InlineExecutor lock = new InlineExecutor(1);
   public static final HashMap instances = new HashMap<>();
   public final Executor executor;
   public final ConfigStorageClient fileStore;
   public Task readTask;

   public ConfigStorageCache(Executor executor, ConfigStorageClient fileStore) {
      this.executor = executor;
      this.fileStore = fileStore;
      this.readTask = null;
   }

   public static Object awaitTask(Task task, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      // The waiter's target is used below as the CountDownLatch that the wait blocks on; the
      // success, failure and cancel listeners are registered against this waiter.
      CacheHolder waiter = new CacheHolder(11);
      InlineExecutor executor = lock;
      task.addOnSuccessListener(executor, waiter::onCompleted);
      task.addOnFailureListener(executor, waiter::onError);
      task.addOnCanceledListener(executor, waiter::stop);
      // The wait is fixed at 5 of the given unit, and readFromStorage passes seconds. Expiry
      // throws TimeoutException. A task that completed without success raises an
      // ExecutionException that wraps the task's exception.
      if (((CountDownLatch) waiter.target).await(5L, unit)) {
         if (task.isSuccessful()) {
            return task.getResult();
         } else {
            throw new ExecutionException(task.getException());
         }
      } else {
         throw new TimeoutException("Task await timed out.");
      }
   }

   public final synchronized Task getOrStartTask() {
      Task task = this.readTask;
      // A read that is in progress or has succeeded is reused. Only a missing read, or one that
      // finished unsuccessfully, is replaced by a new background call.
      if (task == null || task.isComplete() && !this.readTask.isSuccessful()) {
         Executor executor = this.executor;
         ConfigStorageClient storage = this.fileStore;
         Objects.requireNonNull(storage);
         this.readTask = Tasks.call(executor, new BackgroundTask(0, storage));
      }

      return this.readTask;
   }

   public final ConfigContainer readFromStorage() {
      // A successful cached result is returned while holding the lock, without waiting.
      synchronized (this) {
         Task task = this.readTask;
         if (task != null && task.isSuccessful()) {
            return (ConfigContainer) this.readTask.getResult();
         }
      }

      Exception failure;
      try {
         return (ConfigContainer) awaitTask(this.getOrStartTask(), TimeUnit.SECONDS);
      } catch (InterruptedException e) {
         failure = e;
      } catch (ExecutionException e) {
         failure = e;
      } catch (TimeoutException e) {
         failure = e;
      }

      // Every failure path ends here. The error is logged at debug level and null is returned, so
      // callers must handle a null container.
      Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", failure);
      return null;
   }
}
