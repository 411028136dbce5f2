/*
 * Runs as a coroutine body that loads the single stored active-session row and puts it on the
 * controller's holder field. If there is no DAO or no row, it reads the driver partner id from
 * user data. When that id is non-empty, it creates a new enabled session stamped with the current
 * time, stores it on the controller and inserts it. apply builds a fresh instance through create,
 * runs invokeSuspend at once on the calling thread and returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import android.database.Cursor;
import android.text.TextUtils;

import kotlin.coroutines.Continuation;

public final class ActiveSessionLoader extends SuspendLambdaBase implements BinaryOperation {
   public final SessionController stateHolder;

   public ActiveSessionLoader(SessionController stateHolder, Continuation continuation) {
      super(2, continuation);
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object apply(Object scope, Object continuation) {
      ActiveSessionLoader loader = (ActiveSessionLoader)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ActiveSessionLoader(this.stateHolder, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the result passed in carries an exception, before any database work starts.
      ResultKt.throwOnFailure(result);
      ActiveSessionDao dao = (ActiveSessionDao)ItemStoreHolder.storeLazy.getValue();
      String driverPartnerId = null;
      Object session = null;
      if(dao != null) {
         RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM active_session LIMIT 1", 0);
         RoomDatabase database = dao.database;
         // Room refuses queries on the main thread, so this throws if the loader is started there.
         database.assertNotMainThread();
         Cursor cursor = DeviceUtils.INSTANCE.queryWithFullCopy(database, statement, false);
         try {
            // Each lookup throws IllegalArgumentException if the table lacks that column, before
            // any row is read.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int partnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_partner_id");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            // LIMIT 1 gives at most one row; an empty table leaves session null and triggers the
            // fallback below.
            if(cursor.moveToFirst()) {
               long timestamp = cursor.getLong(timestampIndex);
               // The partner id column may be null; a null value is kept as null in the built
               // record.
               if(!cursor.isNull(partnerIdIndex)) {
                  driverPartnerId = cursor.getString(partnerIdIndex);
                  session = driverPartnerId;
               }

               int state = cursor.getInt(stateIndex);
               session = new DrivingStatsLoader(driverPartnerId, state, timestamp);
            }
         } finally {
            cursor.close();
            statement.release();
         }
      }

      SessionController controller = this.stateHolder;
      // The holder is assigned first, possibly to null, and only replaced if the fallback creates
      // a record.
      controller.holder = session;
      if(session == null) {
         AppServices services = AppServices.INSTANCE;
         String partnerId = AppServices.getUserData().getDriverPartnerId();
         // Fallback needs a non-null, non-empty partner id; otherwise the holder stays null and
         // nothing is inserted.
         if(partnerId != null && !TextUtils.isEmpty(partnerId)) {
            // ENABLED carries code 1, so a fresh session always starts with state 1 and the
            // current wall-clock time.
            DrivingStatsLoader created = new DrivingStatsLoader(partnerId, EnabledState.ENABLED.value(), System.currentTimeMillis());
            controller.holder = created;
            ItemStoreHolder.insertItem(created);
         }
      }

      return Unit.INSTANCE;
   }
}
