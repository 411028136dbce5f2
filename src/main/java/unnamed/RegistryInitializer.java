/*
 * Loading the class sets ExtensionLookup.emptyRegistry once, taking it from the full registry
 * class when that class is present.
 */
package unnamed;

public final class RegistryInitializer implements ProtoComponent {

    // Lazily resolves the shared empty extension registry.
    static {
        if (ExtensionLookup.emptyRegistry == null) {
            synchronized (ExtensionLookup.class) {
                // Checked again under the lock so that only the first thread to get here assigns
                // the field.
                if (ExtensionLookup.emptyRegistry == null) {
                    Class<?> clazz = ExtensionLookupFactory.fullRegistryClass;
                    ExtensionLookup registry = null;
                    if (clazz != null) {
                        try {
                            ExtensionLookup tmp = (ExtensionLookup) clazz.getDeclaredMethod("getEmptyRegistry").invoke(null);
                            registry = tmp;
                        } catch (Exception e) {
                            // Any reflection failure, such as a missing getEmptyRegistry method,
                            // falls back to defaultRegistry below.
                            registry = null;
                        }
                    }
                    ExtensionLookup.emptyRegistry = registry != null ? registry : ExtensionLookup.defaultRegistry;
                }
            }
        }
    }
}
