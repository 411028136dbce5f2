/*
 * Serializes int arrays through the PrimitiveArraySerializer hooks. toBuilder starts an
 * IntArrayBuilder from an existing array, readInto decodes one element and appends it, and writeTo
 * encodes the first i elements one by one. The shared INSTANCE uses IntSerializer for each
 * element.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;

public final class IntArraySerializer2 extends PrimitiveArraySerializer
{
	public static final IntArraySerializer2 INSTANCE = 
		new IntArraySerializer2(IntSerializer.INSTANCE);
	
	@Override
	public final int sizeOf(Object obj)
	{
		int ai[] = (int[])obj;
		Intrinsics.checkNotNullParameter(ai, "<this>");
		return ai.length;
	}
	
	public IntArraySerializer2(KSerializer serializer)
	{
		super(serializer);
	}
	
	@Override
	public final void readInto(CompositeDecoder cursorrecords, int i, Object obj, boolean flag)
	{
		IntArrayBuilder arraybuilderint = (IntArrayBuilder) obj;
		Intrinsics.checkNotNullParameter(arraybuilderint, "builder");
		int e = cursorrecords.decodeIntElement(descriptor, i);
		// Room must exist before the write below, which stores at the old size and then bumps size
		// by one.
		ListBuilder.checkCapacity(arraybuilderint);
		int ai[] = arraybuilderint.array;
		int i2 = arraybuilderint.size;
		arraybuilderint.size = i2 + 1;
		ai[i2] = e;
	}
	
	@Override
	public final Object toBuilder(Object obj)
	{
		int ai[] = (int[])obj;
		Intrinsics.checkNotNullParameter(ai, "<this>");
		IntArrayBuilder arraybuilderint = new IntArrayBuilder();
		// The builder starts from the given array with size at its full length, so newly decoded
		// elements are appended after the existing ones.
		arraybuilderint.array = ai;
		arraybuilderint.size = ai.length;
		arraybuilderint.ensureCapacity(10);
		return arraybuilderint;
	}
	
	@Override
	public final Object empty()
	{
		// A zero-length int array is the value used when there are no elements.
		return new int[0];
	}
	
	@Override
	public final void writeTo(Encoder encoder, Object obj, int i)
	{
		int ai[] = (int[])obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(ai, "content");
		// Only indexes 0 to i-1 are written, so i is the logical size and must not exceed the
		// array length; an i of 0 writes nothing.
		for(int j = 0; j < i; j++)
		{
			// The encoder must be a CompositeEncoder or this cast fails.
			int i1 = ai[j];
			((CompositeEncoder) encoder).encodeIntElement(descriptor, j, i1);
		}
	}
}
