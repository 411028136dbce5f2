package unnamed;

public final class ConsentRecord extends GeneratedMessage {
   private static volatile MessageParser PARSER;
   private static final ConsentRecord DEFAULT_INSTANCE = new ConsentRecord();
   private int bitField0;
   private int consentType;
   private int consentStatus;

   static {
      GeneratedMessage.registerDefaultInstance(ConsentRecord.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (MethodToInvokeTable.values[method - 1]) {
      case 1:
         return new ConsentRecord();
      case 2:
         return new ConsentRecordBuilder(DEFAULT_INSTANCE);
      case 3: {
         Object[] objects = {"", "", ConsentType.internalGetVerifier(), "", ConsentStatus.internalGetVerifier()};
         ConsentRecord defaultInstance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized (ConsentRecord.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new FlagValueProvider(5);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case 6:
         return (byte) 1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final ConsentStatus getConsentStatus() {
      ConsentStatus status = ConsentStatus.forNumber(this.consentStatus);
      return status == null ? ConsentStatus.CONSENT_STATUS_UNSPECIFIED : status;
   }

   public final ConsentType getConsentType() {
      ConsentType type = ConsentType.forNumber(this.consentType);
      return type == null ? ConsentType.CONSENT_TYPE_UNSPECIFIED : type;
   }
}
