package unnamed;

import kotlin.reflect.KClass;

/**
 * A polymorphic value's serializer side (kotlinx PolymorphicSerializer's role): its base class, and its descriptor
 * built once on first use (TaskProvider kind 11).
 */
public final class PolymorphicHolder {
    public final KClass baseClass;
    public final SynchronizedLazy descriptor = FileUtil.createSynchronizedLazy(new TaskProvider(11, this));

    public PolymorphicHolder(KClass baseClass) {
        this.baseClass = baseClass;
    }
}
