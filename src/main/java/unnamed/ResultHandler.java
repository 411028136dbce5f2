package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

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
        DispatchEntry entry = (DispatchEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        // The flag is set before dispatching, so it stays set even if dispatch throws.
        SerializableFlag serializableFlag = this.handledFlag;
        serializableFlag.enabled = true;
        NE emptyList = NE.i;
        this.dispatcher.dispatch(this.target, this.arguments, entry, emptyList);
        return NO0.a;
    }
}
