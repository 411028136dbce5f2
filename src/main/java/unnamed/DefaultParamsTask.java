/*
 * A Runnable that sends a bundle of default event parameters, together with a QueryResult, to the
 * owner's service. Mode 0 calls sendParams and any other mode calls sendParamsLegacy. If the
 * service is absent when the task runs, or the call throws RemoteException, an error is logged and
 * nothing is retried.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;
import android.os.RemoteException;

public final class DefaultParamsTask implements Runnable {
   public final int mode;
   public final QueryResult eventInfo;
   public final Bundle params;
   public final DataHelper owner;

   public DefaultParamsTask(DataHelper owner, QueryResult eventInfo, Bundle params, int mode) {
      this.mode = mode;
      this.eventInfo = eventInfo;
      this.params = params;
      this.owner = owner;
   }

   public final void run() {
      switch(this.mode) {
         case 0:
            QueryResult info = this.eventInfo;
            DataHelper helper = this.owner;
            // The service is read when the task runs, not when it is built, so a service that
            // connects in between is used.
            ServiceProxy service = helper.service;
            if (service == null) {
               helper.getLogger().errorLogger.error("Failed to send default event parameters to service");
            } else {
               try {
                  // A null info throws NullPointerException. That exception is not caught by the
                  // RemoteException handler, so it propagates out of run.
                  Preconditions.checkNotNull(info);
                  service.sendParams(this.params, info);
               } catch (RemoteException e) {
                  helper.getLogger().errorLogger.error(e, "Failed to send default event parameters to service");
               }
            }
            break;
         default:
            QueryResult legacyInfo = this.eventInfo;
            DataHelper legacyHelper = this.owner;
            ServiceProxy legacyService = legacyHelper.service;
            if (legacyService == null) {
               legacyHelper.getLogger().errorLogger.error("Failed to send default event parameters to service");
            } else {
               try {
                  Preconditions.checkNotNull(legacyInfo);
                  legacyService.sendParamsLegacy(this.params, legacyInfo);
               } catch (RemoteException e) {
                  legacyHelper.getLogger().errorLogger.error(e, "Failed to send default event parameters to service");
               }
            }
      }

   }
}
