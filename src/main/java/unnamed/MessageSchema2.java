package unnamed;

public interface MessageSchema2 {

   int computeHashCode(Object object);

   b41 getDefaultInstance();

   int getSerializedSize(Object object);

   boolean isInitialized(Object object);

   void makeImmutable(Object object);

   boolean messagesEqual(Object firstMessage, Object secondMessage);

   void mergeFrom(Object object, byte[] data, int position, int limit, ParseOptions parseOptions);

   void mergeMessages(Object destinationMessage, Object sourceMessage);

   void writeTo(Object object, MultiPurposeAdapter writer);
}
