package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin reflection factory the callable references use (without kotlin-reflect: class and
 * package owners are plain references), and the registry of the script engine's modules by name.
 * controller is the state controller a registry of capture modules hands out.
 */
public final class ModuleRegistry {
    public static final ModuleRegistry instance = new ModuleRegistry();
    public static final ModuleRegistry INSTANCE = instance;
    public static final ModuleRegistry DEFAULT = instance;

    public Object modules;
    public Object controller;

    public static KClass kotlinClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /**
     * The owner of a top-level (package) member; without kotlin-reflect it is known by its class
     * alone, as a class owner is.
     */
    public static DeclarationContainer containerFor(Class cls) {
        return new ReflectionClassRef(cls);
    }
}
