package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The order of ServiceHolder2's device-property list: kind 11 sorts PropertyEntry by priority, lower first, so
 * getPrimaryProperty meets the most important active entry first.
 */
public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((PropertyEntry) o1).priority, ((PropertyEntry) o2).priority);
    }
}
