/*
 * Builds once, when the class initializes, an array indexed by NodeType ordinal holding case
 * numbers 1 to 13 in a fixed order, so a switch branches on these numbers instead of on ordinals,
 * which shift if constants are reordered.
 */
package unnamed;

// Ordinal-to-case lookup for switches over NodeType
public abstract class NodeTypeSwitchMap {
    /**
     * Sized to the runtime constant count; a constant not listed here keeps the default 0,
     * matching no case. For example GET always yields 6 whatever its ordinal.
     */
    public static final int[] $SwitchMap$unnamed$NodeType = new int[NodeType.values().length];

    static {
        // Each entry sits in its own try so a NoSuchFieldError for one absent constant skips only
        // that slot.
        try {
            $SwitchMap$unnamed$NodeType[NodeType.ASSIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.CREATE_ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.CREATE_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.EXPRESSION_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.GET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.GET_INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.GET_PROPERTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.SET_PROPERTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.TYPEOF.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.UNDEFINED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NodeType[NodeType.VAR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
