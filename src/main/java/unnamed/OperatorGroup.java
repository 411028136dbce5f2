package unnamed;

import com.google.android.gms.internal.measurement.ScriptRuntimeBridge;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzav;
import com.google.android.gms.internal.measurement.zzaw;
import com.google.android.gms.internal.measurement.zzay;
import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzg;

import java.util.ArrayList;
import java.util.List;

/**
 * One operator group of the measurement script runtime, chosen by kind as SessionController sets the evaluator up:
 * 0 bitwise, 1 comparison, 2 control flow, 3 logical, 4 looping, 5 arithmetic, 6 the fallback for commands no group
 * registers, 7 values. The evaluator registers the group under each command in operators; a call of one of them is
 * run by play-services-measurement's group of the same kind. It is itself a group of the library's evaluator (zzax),
 * whose operator list is operators.
 */
public final class OperatorGroup extends zzaw {
    public final int kind;
    public final ArrayList operators = ScriptRuntimeBridge.operators(this);
    private final zzaw group;

    public OperatorGroup(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                group = new zzav();
                break;
            case 1:
                group = new zzay();
                break;
            case 2:
                group = ScriptRuntimeBridge.controlFlowGroup();
                break;
            case 3:
                group = ScriptRuntimeBridge.logicalGroup();
                break;
            case 4:
                group = ScriptRuntimeBridge.loopingGroup();
                break;
            case 5:
                group = ScriptRuntimeBridge.arithmeticGroup();
                break;
            case 7:
                group = ScriptRuntimeBridge.valueGroup();
                break;
            default:
                group = new zzbj();
                break;
        }
    }

    public zzap invoke(String name, zzg scope, List args) {
        return group.zza(name, scope, args);
    }

    @Override
    public zzap zza(String name, zzg scope, List args) {
        return invoke(name, scope, args);
    }
}
