package unnamed;

/** An item of a list that is sorted by its type's declaration order. */
public interface TypedItem {
    Enum getType();
}
