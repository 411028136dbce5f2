/*
 * Three overflow choices: SUSPEND, DROP_OLDEST and DROP_LATEST, with no behavior attached.
 */
package unnamed;

public enum OverflowPolicy {

  SUSPEND,

  DROP_OLDEST,

  DROP_LATEST
}
