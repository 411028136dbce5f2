/*
 * Base for matchers tied to one non-null DeviceProperty. Subclasses decide in matches whether two
 * linked lists match, and the constructor rejects a null type through a Kotlin null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

public abstract class TypeMatcher {

    public final DeviceProperty type;

    //===========================================================================
    public TypeMatcher (DeviceProperty type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    //---------------------------------------------------------------------------
    public abstract boolean matches (LinkedList first, LinkedList second);
}
