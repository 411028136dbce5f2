/*
 * Protobuf-lite message holding a consent type and a consent status as enum numbers. dynamicMethod
 * answers the runtime's generic operations: new instance, builder, message info, default instance
 * and parser. The getters convert the stored numbers to enums.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ConsentRecord extends GeneratedMessageLite {
   /**
    * Built lazily. It is volatile so the double-checked creation below publishes it correctly.
    */
   private static volatile Parser PARSER;
   private static final ConsentRecord DEFAULT_INSTANCE = new ConsentRecord();
   private int bitField0;
   private int consentType;
   private int consentStatus;

   static {
      GeneratedMessageLite.registerDefaultInstance(ConsentRecord.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Case numbers come from ProtoMethodSwitchTable's mapping of the operation, not directly
      // from its ordinal.
      switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
      case 1:
         return new ConsentRecord();
      case 2:
         return new ProtobufWrapper(DEFAULT_INSTANCE);
      case 3: {
         // The two verifiers check incoming enum numbers for the type and status fields.
         Object[] objects = {"", "", ConsentTypeProto.internalGetVerifier(), "", ConsentStatusProto.internalGetVerifier()};
         ConsentRecord defaultInstance = DEFAULT_INSTANCE;
         return newMessageInfo(defaultInstance, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         Parser parser = PARSER;
         if (parser == null) {
            // The second read under the class lock stops two threads each creating a parser.
            synchronized (ConsentRecord.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

   public final ConsentStatusProto getConsentStatus() {
      // Numbers with no matching constant come back as UNSPECIFIED rather than null.
      ConsentStatusProto status = ConsentStatusProto.forNumber(this.consentStatus);
      return status == null ? ConsentStatusProto.CONSENT_STATUS_UNSPECIFIED : status;
   }

   public final ConsentTypeProto getConsentType() {
      ConsentTypeProto type = ConsentTypeProto.forNumber(this.consentType);
      return type == null ? ConsentTypeProto.CONSENT_TYPE_UNSPECIFIED : type;
   }
}
