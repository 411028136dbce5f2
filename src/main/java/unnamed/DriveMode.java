package unnamed;

public enum DriveMode {
   RIDE,
   SIMULATION,
   MANUAL;

   /**
    * Built once from values(), so entries keep declaration order.
    */
   private static final EnumEntriesList ENTRIES = EnumSupport.entriesOf(values());

   public static EnumEntriesList getEntries() {
      return ENTRIES;
   }
}
