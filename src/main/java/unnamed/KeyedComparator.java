/*
 * One Comparator class whose kind, fixed at construction, picks both the type it compares and the
 * key: ids, timestamps, names, view tops, enum ordinals, offsets, activity transitions, or plain
 * Long values for any other kind. Each case casts both arguments to one type, so an instance must
 * only sort that type or a ClassCastException follows.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.constraintlayout.core.SolverVariable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class KeyedComparator implements Comparator {

    public final int kind;

    public KeyedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Kinds 4 and 8 compare the same name key. Kinds 1, 3 and 7 compare timestamps on three
        // different types.
        switch (this.kind) {
            case 0:
                SolverVariable x = (SolverVariable) a;
                SolverVariable y = (SolverVariable) b;
                return x.id - y.id;
            case 1:
                // compareValues orders a null key before any non-null key.
                return ComparisonsKt.compareValues(((TagEvent) a).timestamp, ((TagEvent) b).timestamp);
            case 2:
                return ComparisonsKt.compareValues(((Message) a).getWhen(), ((Message) b).getWhen());
            case 3:
                return ComparisonsKt.compareValues(((EventBase) a).timestamp, ((EventBase) b).timestamp);
            case 4:
                return ComparisonsKt.compareValues(((SimulationFileSet) a).name, ((SimulationFileSet) b).name);
            case 5:
                // Only the first element of each Pair is compared, cast to String, so the second
                // never affects the order.
                return ComparisonsKt.compareValues((String) ((Pair) a).getFirst(), (String) ((Pair) b).getFirst());
            case 6:
                View va = (View) a;
                View vb = (View) b;
                // Views nearer the top of their parent, with a smaller getTop, sort first.
                return va.getTop() - vb.getTop();
            case 7:
                return ComparisonsKt.compareValues(((TripEventRecord) a).timestamp, ((TripEventRecord) b).timestamp);
            case 8:
                return ComparisonsKt.compareValues(((SimulationFileSet) a).name, ((SimulationFileSet) b).name);
            case 9:
                // Sorts by the declaration order of each item's type enum, so a type declared
                // first sorts before one declared third.
                return ComparisonsKt.compareValues(((TypedItem) a).getType().ordinal(), ((TypedItem) b).getType().ordinal());
            case 10:
                OffsetEntry ja = (OffsetEntry) a;
                OffsetEntry jb = (OffsetEntry) b;
                return ja.offset - jb.offset;

            case 11:

                ActivityTransition ta = (ActivityTransition) a;
                ActivityTransition tb = (ActivityTransition) b;
                // A null argument throws NullPointerException here, before any getter is read.
                Preconditions.checkNotNull(ta);

                Preconditions.checkNotNull(tb);

                // Order by activity type first, then by transition type.
                int less = -1;
                int first = ta.getActivityType();
                int second = tb.getActivityType();
                // For example, activity types 3 and 7 give -1 without looking at transition types,
                // while equal activity types with transition types 1 and 0 give 1.
                if (first != second) {
                    if (first < second) {
                        return less;
                    } else {
                        return 1;
                    }
                } else {
                    first = ta.getTransitionType();
                    second = tb.getTransitionType();
                    if (first == second) {
                        return 0;
                    } else {
                        return first < second ? less : 1;
                    }
                }

            default:
                // Any kind outside 0 to 11 lands here and unboxes both arguments as Long, so a
                // null argument throws NullPointerException.
                Long la = (Long) a;
                Long lb = (Long) b;
                return Long.compare(la, lb);
        }
    }
}
