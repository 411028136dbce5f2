package androidx.constraintlayout.core;

/**
 * The project's hand-ons to package-private members of constraintlayout-core, for its copy of PriorityGoalRow
 * (unnamed.GoalRow): a variable's goal strengths and a row's constant.
 */
public final class ConstraintCoreBridge {
    private ConstraintCoreBridge() {
    }

    public static float[] goalStrengths(SolverVariable variable) {
        return variable.goalStrengthVector;
    }

    public static float constant(ArrayRow row) {
        return row.constantValue;
    }

    public static void addToConstant(ArrayRow row, float value) {
        row.constantValue += value;
    }
}
