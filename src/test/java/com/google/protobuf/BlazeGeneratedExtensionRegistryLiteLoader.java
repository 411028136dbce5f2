package com.google.protobuf;

/** Stands in for the generated extension registry loader, which gives its registry through getInstance(). */
public final class BlazeGeneratedExtensionRegistryLiteLoader {
    public static final ExtensionRegistryLite REGISTRY = ExtensionRegistryLite.newInstance();

    protected ExtensionRegistryLite getInstance() {
        return REGISTRY;
    }
}
