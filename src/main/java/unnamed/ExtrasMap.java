/*
 * Starts with a copy of another instance's entries; the int constructor ignores its argument and
 * copies EmptyExtras.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasMap extends ExtrasBase {
    public ExtrasMap(int i) {
        this(EmptyExtras.INSTANCE);

    }

    public ExtrasMap(ExtrasBase initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.entries.putAll(initialExtras.entries);
    }
}
