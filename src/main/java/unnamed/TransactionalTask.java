/*
 * Runs onExecute on a statement from beginTransaction and commits only if it returns normally.
 * endTransaction runs even when onExecute throws.
 */
package unnamed;

import androidx.room.RoomDatabase;

public abstract class TransactionalTask extends RequestBuilder {
   public abstract void onExecute(Transaction statement, Object entity);

   public void runInTransaction(Object entity) {
      Transaction statement = this.beginTransaction();

      try {
         this.onExecute(statement, entity);
         statement.commit();
      } finally {
         this.endTransaction(statement);
      }
   }

   public TransactionalTask(RoomDatabase database) {
      super(database);
   }
}
