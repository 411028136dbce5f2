package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufBridge;

import java.lang.reflect.Method;

/**
 * Base of the app's own generated proto messages: protobuf-lite's GeneratedMessageLite. The
 * messages answer dynamicMethod in its int form, the MethodToInvoke's ordinal + 1 (4 = a new
 * mutable instance, 5 = a new builder, 6 = the default instance), which the library's form hands
 * on to. Builders and schemas outside the library's package reach the copy-on-write state here.
 */
public abstract class GeneratedMessage extends GeneratedMessageLite {

    public abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1);
    }

    public final Object callMethod(int method) {
        return dynamicMethod(method);
    }

    /** The default instance of a message class (made by loading the class when it has none yet). */
    public static <T extends GeneratedMessage> T getDefaultInstance(Class<T> type) {
        return ProtobufBridge.getDefaultInstance(type);
    }

    public boolean isMutable() {
        return ProtobufBridge.isMutable(this);
    }

    @Override
    public void makeImmutable() {
        super.makeImmutable();
    }

    /**
     * The memoized answer when the message has one (1 = initialized, 0 = not), else its schema's.
     */
    public static boolean isInitialized(GeneratedMessage message, boolean shouldMemoize) {
        byte memoized = (Byte) message.dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal() + 1);
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        return ProtobufBridge.isInitialized(message);
    }

    public static Object invokeMethod(Method method, Object object, Object... args) {
        return ProtobufBridge.invokeOrDie(method, object, args);
    }

    protected static Internal.ProtobufList mutableListCopy(Internal.ProtobufList list) {
        return mutableCopy(list);
    }

    protected static Internal.IntList mutableIntCopy(Internal.IntList list) {
        return mutableCopy(list);
    }
}
