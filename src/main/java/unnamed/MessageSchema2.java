/*
 * Contract for per-message protobuf operations such as hashing, sizing, equality, merging, parsing
 * and writing, each taking the message as a plain Object.
 */
package unnamed;

public interface MessageSchema2 {

   int computeHashCode(Object object);

   com.google.protobuf.MessageLite getDefaultInstance();

   int getSerializedSize(Object object);

   boolean isInitialized(Object object);

   void makeImmutable(Object object);

   boolean messagesEqual(Object firstMessage, Object secondMessage);

   /**
    * Parses the bytes from position up to limit into the message.
    */
   void mergeFrom(Object object, byte[] data, int position, int limit, ParseOptions parseOptions) throws java.io.IOException;

   void mergeMessages(Object destinationMessage, Object sourceMessage);

   void writeTo(Object object, MultiPurposeAdapter writer);
}
