package unnamed;

public final class ProtoMessage2 extends b41 {

   private static final ProtoMessage2 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private int bitField0;
   private String textOne;
   private String textTwo;

   static {
      ProtoMessage2 instance = new ProtoMessage2();
      DEFAULT_INSTANCE = instance;
      b41.registerDefaultInstance(ProtoMessage2.class, instance);
   }

   public ProtoMessage2() {
      this.textOne = "";
      this.textTwo = "";
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch(MethodSwitchMap.INDEX[method - 1]) {
      case 1:
         return new ProtoMessage2();
      case 2:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 3: {
         Object[] objects = new Object[]{"", "", ""};
         ProtoMessage2 instance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(instance, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         MessageParser parser = PARSER;
         if(parser == null) {
            synchronized(ProtoMessage2.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new DefaultMessageParser(5);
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
