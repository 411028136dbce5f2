/*
 * Supplier that creates a fresh provider from the held ProviderSource on each get: kind 0 builds a
 * SingleSourceProvider from source.first, while any other kind builds a PairedProvider from first
 * and second.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements Supplier {
    public final int kind;
    public final ProviderSource source;

    public ProviderFactory(ProviderSource source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ProviderSource source = this.source;
                // Throws at once if source is null, before either field is read.
                Intrinsics.checkNotNullParameter(source, "this$0");
                return new SingleSourceProvider(source.first);
            default:
                ProviderSource source2 = this.source;
                Intrinsics.checkNotNullParameter(source2, "this$0");
                return new PairedProvider(source2.first, source2.second);
        }
    }
}
