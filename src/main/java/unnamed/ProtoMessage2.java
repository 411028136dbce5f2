/*
 * Protobuf lite message class whose dynamicMethod answers the runtime's requests: new instances, a
 * wrapper around the default instance, message info, the default instance itself, a shared parser
 * and a fixed initialized byte. The static block creates and registers the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoMessage2 extends GeneratedMessageLite {

   private static final ProtoMessage2 DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private int bitField0;
   private String textOne;
   private String textTwo;

   static {
      ProtoMessage2 instance = new ProtoMessage2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, instance);
   }

   public ProtoMessage2() {
      this.textOne = "";
      this.textTwo = "";
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // The switch table maps each MethodToInvoke ordinal to a case number; an unmapped case
      // throws UnsupportedOperationException.
      switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
      case 1:
         return new ProtoMessage2();
      case 2:
         return new ProtobufWrapper(DEFAULT_INSTANCE);
      case 3: {
         Object[] objects = new Object[]{"", "", ""};
         ProtoMessage2 instance = DEFAULT_INSTANCE;
         return newMessageInfo(instance, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         Parser parser = PARSER;
         // Double-checked locking: the volatile read skips the lock once a parser exists, and the
         // second read inside the lock stops two threads each creating one.
         if(parser == null) {
            synchronized(ProtoMessage2.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case 6:
         return Byte.valueOf((byte)1);
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

}
