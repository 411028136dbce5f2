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
   private static final EnumEntryList entries = AppUtils.enumEntries(values());

   public static EnumEntryList getEntries() {
      return entries;
   }
}
