package unnamed;

public enum RequestType {

   COMMON,

   JSON,

   AUTH,

   REFRESH_TKN,

   NO_AUTH,

   GZIP;

   /**
    * Built once from values(), so getEntries returns the same object on every call.
    */
   private static final EnumEntries $ENTRIES = EnumHelpers.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
