/*
 * Decides by kind whether a class has message metadata. Kind 0 accepts GeneratedMessageLite
 * subclasses and builds their info through a protobuf bridge. Any other kind reports no support
 * and throws if the info is requested anyway.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements ComponentRegistry {
   public final int kind;
   /**
    * The shared default instance uses kind 0.
    */
   public static final MessageInfoFactory DEFAULT = new MessageInfoFactory(0);

   @Override
   public final boolean hasComponent(Class clazz) {
      switch (this.kind) {
         case 0:
            return GeneratedMessageLite.class.isAssignableFrom(clazz);
         default:
            return false;
      }
   }

   @Override
   public final MessageInfo getComponent(Class clazz) {
      switch (this.kind) {
         case 0:
            if (!GeneratedMessageLite.class.isAssignableFrom(clazz)) {
               throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
            }

            try {
               // Any exception from the build is rethrown as a RuntimeException that names the
               // class and keeps the cause.
               return (MessageInfo)com.google.protobuf.ProtobufBridge.buildMessageInfo(clazz.asSubclass(GeneratedMessageLite.class));
            } catch (Exception e) {
               throw new RuntimeException("Unable to get message info for " + clazz.getName(), (Throwable)e);
            }
         default:
            // For nonzero kinds hasComponent is always false, so callers that check it first never
            // reach this.
            throw new IllegalStateException("This should never be called.");
      }
   }

   public MessageInfoFactory(int kind) {
      this.kind = kind;
   }
}
