/*
 * Maps each LogicalOperator ordinal to a fixed case number for switches: AND 1, NOT 2, OR 3. A
 * constant missing at run time is skipped and its slot stays 0.
 */
package unnamed;

public abstract class OperatorSwitchMap {
    public static final int[] $SwitchMap$unnamed$LogicalOperator = new int[LogicalOperator.values().length];

    static {
        try {
            $SwitchMap$unnamed$LogicalOperator[LogicalOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LogicalOperator[LogicalOperator.NOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LogicalOperator[LogicalOperator.OR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
