/*
 * Pool policy that accepts every buffer offered and creates new buffers from the shared per-thread
 * ByteBuffer holder.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferSource
  implements PoolPolicy
{
  public static final BufferThreadLocal threadLocalBuffers = new BufferThreadLocal(1);
  
  @Override
  public final boolean accepts(Object buffer)
  {
    return true;
  }
  
  @Override
  public final Object createBuffer()
  {
    return (ByteBuffer)threadLocalBuffers.get();
  }
}
