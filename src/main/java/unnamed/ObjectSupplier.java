package unnamed;

import com.facebook.common.internal.Supplier;

/** Fresco's supplier of a value (cache limits, an image data source), made on each get(). */
public interface ObjectSupplier extends Supplier<Object> {
    @Override
    Object get();
}
