/*
 * Three states: none, adding or removing. The enum has no logic of its own.
 */
package unnamed;

public enum MutationState {
   NONE,
   ADDING,
   REMOVING;
}
