/*
 * Two sort directions, ASCENDING and DESCENDING.
 */
package unnamed;

/**
 * Declaration order fixes ordinal values: ASCENDING 0, DESCENDING 1.
 */
public enum SortOrder {
    ASCENDING,
    DESCENDING
}
