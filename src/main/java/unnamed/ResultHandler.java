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

    public ResultHandler(SerializableFlag serializableFlag, EntryDispatcher entryDispatcher, DispatchTarget dispatchTarget, Bundle bundle) {
        super(1);
        this.handledFlag = serializableFlag;
        this.dispatcher = entryDispatcher;
        this.target = dispatchTarget;
        this.arguments = bundle;
    }

    @Override
    public final Object transform(Object obj) {
        // Fails on a null entry before any state changes.
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        // The flag is set before dispatching, so it stays set even if dispatch throws.
        SerializableFlag serializableFlag = this.handledFlag;
        serializableFlag.enabled = true;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.dispatcher.dispatch(this.target, this.arguments, entry, emptyList);
        return Unit.INSTANCE;
    }
}
