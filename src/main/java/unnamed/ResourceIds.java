/*
 * Static arrays of attribute ids, each listed in ascending order, plus two arrays taken from the
 * app's generated styleable resources. A position in an array is the index code reads that
 * attribute by. Inserting or reordering ids shifts every later index.
 */
package unnamed;

// Attribute id sets, each named after its first attribute id.
public abstract class ResourceIds {
    /**
     * Fifteen consecutive ids.
     */
    public static final int[] ATTRS_7F040045 = {2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650,
            2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659};
    public static final int[] ATTRS_7F04053A = {2130969914};
    /**
     * Fifteen ids in ascending order, with gaps.
     */
    public static final int[] ATTRS_7F040298 = {2130969240, 2130969241, 2130969242, 2130969243, 2130969434, 2130969435,
            2130969587, 2130969588, 2130969674, 2130969675, 2130969796, 2130969798, 2130969799, 2130969800, 2130970052};
    /**
     * Six consecutive ids.
     */
    public static final int[] ATTRS_7F040197 = {2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988};
    public static final int[] ATTRS_7F040129 = {2130968873, 2130969714};
    public static final int[] ATTRS_7F0401EB = {2130969067};
    public static final int[] ATTRS_7F04000E = {2130968590, 2130968592};
    /**
     * Ten ids: eight in one run, then two more.
     */
    public static final int[] ATTRS_7F0400CB = {2130968779, 2130968780, 2130968781, 2130968782, 2130968785, 2130968786,
            2130968787, 2130968788, 2130969735, 2130969739};
    public static final int[] ATTRS_7F04018B = {2130968971, 2130969182, 2130969183};
    public static final int[] ATTRS_7F0403F7 = {2130969591};
    public static final int[] ATTRS_7F0401AD = {2130969005, 2130969388};
    /**
     * Five ids: three consecutive, then two more.
     */
    public static final int[] ATTRS_7F0401CA = {2130969034, 2130969035, 2130969036, 2130969713, 2130969815};
    public static final int[] ATTRS_7F040274 = {2130969204};
    public static final int[] ATTRS_7F0401AC = {2130969004};

    /** SearchableSpinner's attributes: index 0 is its hint. */
    public static final int[] searchableSpinnerAttrs = com.targatelematics.targadrive.R.styleable.SearchableSpinner;

    /** CustomSelectorLineView's attributes: index 0 is the bar's colour, 1 the selected slot. */
    public static final int[] customSelectorLineView = com.targatelematics.targadrive.R.styleable.CustomSelectorLineView;
}
