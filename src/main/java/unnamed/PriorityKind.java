package unnamed;

public enum PriorityKind {
   PhonePriority,
   ActivityPriority,
   NearByDevicePriority,
   NotificationPriority,
   LocationFgPriority,
   LocationBgPriority;

   /**
    * values() returns a new array on each call. This list is built once and shared.
    */
   private static final EnumEntriesList entries = AppUtils.enumEntries(values());

   public static EnumEntriesList getEntries() {
      return entries;
   }
}
