package com.google.android.gms.internal.measurement;

/**
 * Hands the project's copy of the measurement script runtime's evaluator set-up (OperatorGroup) the operator groups
 * whose constructors play-services-measurement keeps protected.
 */
public final class ScriptRuntimeBridge {
    private ScriptRuntimeBridge() {
    }

    public static zzaw controlFlowGroup() {
        return new zzaz();
    }

    public static zzaw logicalGroup() {
        return new zzbc();
    }

    public static zzaw loopingGroup() {
        return new zzbh();
    }

    public static zzaw arithmeticGroup() {
        return new zzbi();
    }

    public static zzaw valueGroup() {
        return new zzbk();
    }

    public static java.util.ArrayList operators(zzaw group) {
        return (java.util.ArrayList) group.zza;
    }

    public static void registerHandler(zzax engine, zzaw group) {
        engine.zzb(group);
    }
}
