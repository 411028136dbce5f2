/*
 * Turns headset plug broadcasts into audio events in the session's log. Only headsets that report
 * a microphone produce an event.
 */
package com.privilia.core.driving.analysis.dd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FilterConfig;
import unnamed.SessionManager2;

public final class HeadsetPlugReceiver extends BroadcastReceiver {
   public final SessionManager2 session;

   public HeadsetPlugReceiver(SessionManager2 session) {
      this.session = session;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (intent.getAction() != null && intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
         AudioEventsLog$AudioDDEvent event = new AudioEventsLog$AudioDDEvent();
         int state = intent.getIntExtra("state", -1);
         int microphone = intent.getIntExtra("microphone", 0);
         SessionManager2 session = this.session;
         // With state 1 and microphone 1, a trigger 1 event is logged. Any other state with
         // microphone 1 logs trigger 2; for example, state 0 or a missing state of -1. A plug with
         // microphone 0 logs nothing.
         if (state == 1 && microphone == 1) {
            event.triggerId = 1;
            ((FilterConfig) session.secondaryField).addEvent(event);
         } else if (microphone == 1) {
            event.triggerId = 2;
            ((FilterConfig) session.secondaryField).addEvent(event);
         }
      }

   }
}
