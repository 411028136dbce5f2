/*
 * Singleton serializer between UIntValue and its raw int. c writes the data field through the
 * encoder obtained for descriptor; a reads an int back and wraps it in a new UIntValue. e returns
 * the descriptor, built once in the static block under the name kotlin.UInt.
 */
package unnamed;

public final class UIntSerializer implements YZ {
    public static final UIntSerializer INSTANCE;
    public static final UIntDescriptor descriptor;

    static {
        UIntSerializer uIntSerializer = new UIntSerializer();
        INSTANCE = uIntSerializer;
        descriptor = CommonUtils2.createWrapper(CX.a, "kotlin.UInt");
    }

    @Override
    public final void c(L60 encoder, Object obj) {
        int data = ((UIntValue) obj).data;
        YX.j(encoder, "encoder");
        encoder.r(descriptor).t(data);
    }

    @Override
    public final Object a(ly decoder) {
        YX.j(decoder, "decoder");
        int value = decoder.s(descriptor).j();
        return new UIntValue(value);
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }
}
