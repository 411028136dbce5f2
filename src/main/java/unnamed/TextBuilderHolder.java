/*
 * Pairs a reusable StringBuilder with a LogDialog callback that stays null until assigned.
 */
package unnamed;

public final class TextBuilderHolder {

    public final StringBuilder builder = new StringBuilder();

    public LogDialog callback;
}
