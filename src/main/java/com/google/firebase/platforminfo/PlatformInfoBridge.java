package com.google.firebase.platforminfo;

/**
 * Hands the project's copy of LibraryVersionComponent.fromContext's factory (MultiCallback2's ComponentFactory role)
 * the package-private LibraryVersion.create; LibraryVersion itself is package-private, so it is handed on as Object.
 */
public final class PlatformInfoBridge {
    private PlatformInfoBridge() {
    }

    public static Object libraryVersion(String libraryName, String version) {
        return LibraryVersion.create(libraryName, version);
    }
}
