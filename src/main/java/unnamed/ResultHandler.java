/*
 * A single-argument function. For kind 7 it passes an UploadResult to the owner
 * TagConnectionModel's onConnectResult; for any other kind it treats the argument as a navigation
 * back stack entry, sets a flag and dispatches the entry with the stored target and arguments.
 * Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

public final class ResultHandler extends AbstractFunction implements Transformer {
    public final DispatchTarget target;
    public final Bundle arguments;
    public final SerializableFlag handledFlag;
    public final EntryDispatcher dispatcher;
    /** 0: dispatch the entry; 7: hand a tag client's (removal) reply to the pairing screen's model (owner). */
    public final int kind;
    public final Object owner;

    /**
     * Leaves the dispatch fields null, so it suits kind 7, which never touches them.
     */
    public ResultHandler(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.handledFlag = null;
        this.dispatcher = null;
        this.target = null;
        this.arguments = null;
    }

    /**
     * The kind 0 path: every dispatch field is set and owner stays null.
     */
    public ResultHandler(SerializableFlag serializableFlag, EntryDispatcher entryDispatcher, DispatchTarget dispatchTarget, Bundle bundle) {
        super(1);
        this.handledFlag = serializableFlag;
        this.dispatcher = entryDispatcher;
        this.target = dispatchTarget;
        this.arguments = bundle;
        this.kind = 0;
        this.owner = null;
    }

    @Override
    public final Object transform(Object obj) {
        if (kind == 7) {
            ((TagConnectionModel) owner).onConnectResult((UploadResult) obj);
            return Unit.INSTANCE;
        }
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        SerializableFlag serializableFlag = this.handledFlag;
        // The flag is set before dispatching, so it stays set even if the dispatch throws.
        serializableFlag.enabled = true;
        // An empty list always goes as the last dispatch argument.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.dispatcher.dispatch(this.target, this.arguments, entry, emptyList);
        return Unit.INSTANCE;
    }
}
