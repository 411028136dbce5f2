package unnamed;

import java.util.Collection;

public abstract class CollectionSizes extends ListUtils {
    /**
     * Only a Collection reports its real size. Any other iterable returns defaultSize without
     * being iterated.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        CommonUtils3.checkParameterNotNull(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        } else {
            return defaultSize;
        }
    }
}
