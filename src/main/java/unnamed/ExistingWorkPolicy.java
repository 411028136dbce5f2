/*
 * Four constants with no fields or methods; callers decide what each means.
 */
package unnamed;

public enum ExistingWorkPolicy {
   REPLACE,
   KEEP,
   APPEND,
   APPEND_OR_REPLACE;
}
