/*
 * Serves two separate roles. resolveResource compares the local and remote versions of a named
 * module and returns a selection. provide returns one flag value, chosen by the kind fixed at
 * construction, from a static holder's VALUE on each call.
 */
package unnamed;

import android.content.Context;

public final class ResourceResolver implements FlagSupplier, VersionPolicy {
    @Override
    public ModuleSelection resolveResource(Context context, String str, ModuleVersions resources) {
        ModuleSelection result = new ModuleSelection();
        result.localVersion = resources.getLocalVersion(context, str);
        int remoteVersion = 0;


        // The remote lookup gets false when a local version exists and true when none does.
        if (result.localVersion != 0) {
            remoteVersion = resources.getRemoteVersion(context, str, false);


            result.remoteVersion = remoteVersion;
        } else {
            remoteVersion = resources.getRemoteVersion(context, str, true);
            result.remoteVersion = remoteVersion;
        }

        int localVersion = result.localVersion;

        // Two zero versions give selection 0. Otherwise the result is -1 when local is at least
        // remote and 1 when remote is newer, so local 3 and remote 5 give 1, and equal versions
        // give -1.
        if (localVersion == 0) {
            if (remoteVersion == 0) {
                result.selection = 0;


                return result;
            }
        }
        result.selection = localVersion >= remoteVersion ? -1 : 1;
        return result;
    }

    public final int kind;

    public ResourceResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provide() {
        // Kind 0 yields a Long, 1 a Boolean, 2 an int, and any other kind a Boolean; the getClass
        // calls throw NullPointerException on a null.
        switch (kind) {
            case 0: {
                ((LongFlagsImpl) (LongFlags) LongFlagSupplier.INSTANCE.get()).getClass();
                Long value = (Long) LongFlagsImpl.VALUE.get();
                value.getClass();
                return value;
            }
            case 1: {
                ((BooleanFlagsImpl) (BooleanFlags) BooleanFlagSupplier.INSTANCE.get()).getClass();
                Boolean value = (Boolean) BooleanFlagsImpl.VALUE.get();
                value.getClass();
                return value;
            }
            case 2: {
                ((ConsentFlagsHolder) (ConsentFlags) ConsentFlagsSupplier.INSTANCE.get()).getClass();
                // The cast keeps only the low 32 bits of the long value.
                return (int) ((Long) ConsentFlagsHolder.VALUE.get()).longValue();
            }
            default: {
                ((CachedFlagsImpl) (CachedFlags) CachedValue.INSTANCE.get()).getClass();
                Boolean value = (Boolean) CachedFlagsImpl.VALUE.get();
                value.getClass();
                return value;
            }
        }
    }
}
