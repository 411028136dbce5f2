package unnamed;

/**
 * Row kinds of the trip type selection list: a section header, a vehicle row, and the last
 * "other vehicle" row.
 */
public enum ItemKind {
    Category,
    Item,
    Other
}
