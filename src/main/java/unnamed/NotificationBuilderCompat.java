/*
 * Static helpers that each call one setter on a platform Notification.Builder or
 * Notification.Action.Builder. Each returns the builder that the setter returns, so callers can
 * keep chaining. They hold no state and add no checks, so null handling and API-level behavior are
 * those of the platform setters.
 */
package unnamed;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilderCompat {
   public static Notification.Action.Builder withAllowGeneratedReplies(Notification.Action.Builder builder, boolean allowGeneratedReplies) {
      return builder.setAllowGeneratedReplies(allowGeneratedReplies);
   }

   public static Notification.Builder withCustomBigContentView(Notification.Builder builder, RemoteViews views) {
      return builder.setCustomBigContentView(views);
   }

   public static Notification.Builder withCustomContentView(Notification.Builder builder, RemoteViews views) {
      return builder.setCustomContentView(views);
   }

   public static Notification.Builder withCustomHeadsUpContentView(Notification.Builder builder, RemoteViews views) {
      return builder.setCustomHeadsUpContentView(views);
   }

   public static Notification.Builder withRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
      return builder.setRemoteInputHistory(history);
   }
}
