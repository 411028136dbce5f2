/*
 * Runs one of four periodic maintenance jobs chosen by kind and returns, as a nanosecond delay,
 * when it should run again, where -1 means no rerun. Kind 0 trims a disk store and rebuilds it
 * when needed. Kind 1 sends a ping over a multiplexed connection. Kind 2 evicts the pool's
 * longest-idle connection or works out the wait until one can be evicted. Any other kind runs a
 * Supplier. The owner is cast to the type its kind expects, so a mismatched owner fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CleanupTask extends NamedMetric {
   public final int kind;
   public final Object owner;

   public CleanupTask(Object owner, String name, int kind) {
      super(name, true);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Both constructors store the same fields; only the order of the arguments differs.
    */
   public CleanupTask(String name, Object owner, int kind) {
      super(name, true);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final long measure() {
      switch (this.kind) {
         case 0:
            {
               LruDiskStore store = (LruDiskStore) this.owner;
               // Holds the store's monitor so the ready and closed check, the trim and the rebuild
               // all act on one consistent state.
               synchronized (store) {
                  if (store.isReady && !store.isClosed) {
                     try {
                        // keeps the IOException handler valid when the callee does not declare it
                        if (false) {
                           throw (IOException) null;
                        }
                        store.trim();
                     } catch (IOException e) {
                        // A failed trim only sets a flag; the rebuild step below still runs.
                        store.trimFailed = true;
                     }

                     try {
                        if (false) {
                           throw (IOException) null;
                        }
                        if (store.needsRebuild()) {
                           store.rebuild();
                           store.operationCount = 0;
                        }
                     } catch (IOException e) {
                        store.rebuildFailed = true;
                        // After a failed rebuild the writer is replaced by one wrapped around a
                        // DiscardingSink.
                        store.writer = AppUtil.wrapSource(new DiscardingSink());
                     }
                  }
               }

               return -1L;
            }
         case 1:
            {
               MultiplexedConnection connection = (MultiplexedConnection) this.owner;
               // getClass acts only as a null check on the owner.
               connection.getClass();

               try {
                  connection.writer.writePing(2, false, 0);
               } catch (IOException e) {
                  // A failed ping write fails the whole connection; the task still returns -1.
                  connection.failConnection(e);
               }

               return -1L;
            }
         case 2:
            {
               ConnectionPoolState pool = (ConnectionPoolState) this.owner;
               long now = System.nanoTime();
               int idleCount = 0;
               // Stays at MIN_VALUE when no connection is idle.
               long longestIdle = Long.MIN_VALUE;
               PooledConnection longestIdleConnection = null;
               int inUseCount = 0;

               for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) pool.connections) {
                  RuntimeChecks.checkValue(connection, "connection");
                  synchronized (connection) {
                     // A connection that still has allocations after pruning counts as in use;
                     // otherwise its idle time since idleAtNanos competes for the longest.
                     if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                        inUseCount++;
                     } else {
                        idleCount++;
                        long idleDuration = now - connection.idleAtNanos;
                        if (idleDuration > longestIdle) {
                           longestIdleConnection = connection;
                           longestIdle = idleDuration;
                        }
                     }
                  }
               }

               long delay = pool.keepAliveNanos;
               // No eviction while the longest idle time is under keepAlive and the idle count is
               // within the limit. Example: keepAlive 300 s, longest idle 100 s and 2 idle of a
               // maximum of 5 give a delay of 200 s. With none idle but some in use the wait is a
               // full keepAlive, and an empty pool returns -1.
               if (longestIdle < delay && idleCount <= pool.maxIdleConnections) {
                  if (idleCount > 0) {
                     delay -= longestIdle;
                  } else if (inUseCount <= 0) {
                     delay = -1L;
                  }
               } else {
                  RuntimeChecks.checkNotNull(longestIdleConnection);
                  synchronized (longestIdleConnection) {
                     boolean inUse = !longestIdleConnection.calls.isEmpty();
                     // A delay of 0 asks for an immediate rerun, both when the candidate was
                     // picked up again and after an eviction.
                     delay = 0L;
                     if (inUse) {
                        return delay;
                     }
                     // longestIdle was now minus idleAtNanos at scan time, so a mismatch means the
                     // connection was used and released after the scan, and it is kept.
                     if (longestIdleConnection.idleAtNanos + longestIdle != now) {
                        return delay;
                     }
                     // The connection is marked with noNewExchanges and removed from the pool
                     // while still locked.
                     longestIdleConnection.noNewExchanges = true;
                     pool.connections.remove(longestIdleConnection);
                  }
                  Socket socket = longestIdleConnection.socket;
                  RuntimeChecks.checkNotNull(socket);
                  // The socket is closed only after the connection lock is released.
                  HttpMethod.closeQuietly(socket);
                  if (pool.connections.isEmpty()) {
                     // Once the pool is empty, pending cleanup runs are cancelled.
                     pool.cleanupQueue.cancelAll();
                  }
               }

               return delay;
            }
         default:
            Supplier task = (Supplier)this.owner;
            task.run();
            return -1L;
      }
   }
}
