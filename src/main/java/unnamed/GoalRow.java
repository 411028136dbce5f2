/*
 * Keeps the goal row of a constraint solver as an array of variables, each carrying nine strength
 * values that are read and written through ConstraintCoreBridge.goalStrengths. getPivotCandidate
 * picks, among unvisited variables, the one whose strengths are most negative when compared from
 * the last index down. updateFromRow substitutes another row into the goal. It scales the key's
 * strengths by each coefficient, merges them into the row's variables, drops variables whose
 * strengths all reach zero, and finally removes the key. cursor is a scratch holder shared by
 * these loops and toString, so its payload holds only the variable visited most recently.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.ConstraintCoreBridge;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;

public final class GoalRow extends ArrayRow {
    /**
     * Scratch copy for reordering variables2; its length is always at least that of variables2.
     */
    public SolverVariable[] sortBuffer;

    /**
     * Goal variables occupy slots 0 to size-1; later slots hold stale entries.
     */
    public SolverVariable[] variables2;

    public int size;

    public CameraMetadataHolder cursor;

    public GoalRow(Cache solverSystem) {
        super(solverSystem);
        this.variables2 = new SolverVariable[128];
        this.sortBuffer = new SolverVariable[128];
        this.cursor = new CameraMetadataHolder(this);
    }

    @Override
    public final SolverVariable getPivotCandidate(LinearSystem system, boolean[] visited) {
        // Stays -1 when no unvisited variable has a negative leading strength, and in that case
        // null is returned.
        int bestIndex = -1;
        for (int i = 0; i < this.size; i++) {
            SolverVariable candidate = variables2[i];
            if (!visited[candidate.id]) {
                cursor.payload = candidate;

                if (bestIndex == -1) {
                    // For the first candidate, the highest nonzero strength decides: a negative
                    // value makes it the pick, a positive one rules it out. If all nine strengths
                    // are zero, it is also ruled out.
                    for (int j = 8; j >= 0; j--) {
                        float value = ConstraintCoreBridge.goalStrengths((SolverVariable) cursor.payload)[j];
                        if (value > 0.0f) {
                            break;
                        }
                        if (value < 0.0f) {
                            bestIndex = i;
                            break;
                        }
                    }
                } else {
                    SolverVariable best = variables2[bestIndex];
                    // Compares the candidate with the current best from index 8 down, and at the
                    // first index where they differ the smaller value wins. Example: best holds -1
                    // at index 8 and the candidate holds -3, so the candidate becomes best. If
                    // both held -1 there, index 7 would decide.
                    for (int j = 8; j >= 0; j--) {
                        float value = ConstraintCoreBridge.goalStrengths(best)[j];
                        float candidateValue = ConstraintCoreBridge.goalStrengths((SolverVariable) cursor.payload)[j];
                        if (candidateValue == value) {
                            continue;
                        }
                        if (candidateValue < value) {
                            bestIndex = i;
                        }
                        break;
                    }
                }
            }
        }

        if (bestIndex != -1) {
            return this.variables2[bestIndex];
        }

        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem solverSystem, ArrayRow arrayRow, boolean n) {
        // The key is the variable being eliminated; a row without a key changes nothing.
        SolverVariable pivotCandidate = arrayRow.getKey();

        if (pivotCandidate == null) {
            return;
        }

        ArrayRow.ArrayRowVariables variables = arrayRow.variables;
        int currentSize = variables.getCurrentSize();
        for (int j = 0; j < currentSize; j++) {
            SolverVariable variable = variables.getVariable(j);
            float value = variables.getVariableValue(j);

            cursor.payload = variable;
            boolean inGoal = variable.inGoal;
            // These are the key's strengths, scaled by each variable's coefficient before use.
            float[] vars = ConstraintCoreBridge.goalStrengths(pivotCandidate);
            if (inGoal) {
                boolean isSame = true;
                // Adds value times the key's strengths to the existing strengths. Results below
                // 1e-4 in magnitude are snapped to 0 so rounding noise does not keep a variable in
                // the goal. Example: existing 0.5 plus key 1.0 times value -0.5 gives 0.0, which
                // counts as zero.
                for (int k = 0; k < 9; k++) {
                    float goalValue = ConstraintCoreBridge.goalStrengths((SolverVariable) cursor.payload)[k] + (vars[k] * value);
                    if (Math.abs(goalValue) < 1.0E-4f) {
                        goalValue = 0.0f;
                    } else {
                        isSame = false;
                    }
                    ConstraintCoreBridge.goalStrengths((SolverVariable) cursor.payload)[k] = goalValue;
                }

                // All nine strengths reached zero, so the variable no longer contributes to the
                // goal.
                if (isSame) {
                    ((GoalRow) cursor.extra).removeGoal((SolverVariable) cursor.payload);
                }
            } else {
                // A variable not yet in the goal takes the key's strengths times value, with
                // near-zero results cleared, and then joins the goal.
                for (int k = 0; k < 9; k++) {
                    if (vars[k] != 0.0f) {
                        float f2 = vars[k] * value;
                        if (Math.abs(f2) < 1.0E-4f) {
                            f2 = 0.0f;
                        }
                        ConstraintCoreBridge.goalStrengths((SolverVariable) cursor.payload)[k] = f2;
                    } else {
                        ConstraintCoreBridge.goalStrengths((SolverVariable) cursor.payload)[k] = 0.0f;
                    }
                }

                addToGoal(variable);
            }

            ConstraintCoreBridge.addToConstant(this, ConstraintCoreBridge.constant(arrayRow) * value);
        }

        // The key has now been replaced by the row's variables, so it leaves the goal.
        removeGoal(pivotCandidate);
    }

    public final void addToGoal(SolverVariable variable) {
        // Capacity doubles when full; for example, adding the 129th variable grows 128 slots to
        // 256. sortBuffer is then copied from the new array at twice that length.
        if (this.size + 1 > this.variables2.length) {
            this.variables2 = Arrays.copyOf(this.variables2, this.variables2.length * 2);
            SolverVariable[] newVariables = this.variables2;
            this.sortBuffer = Arrays.copyOf(newVariables, newVariables.length * 2);
        }
        SolverVariable[] variables = this.variables2;
        int index = this.size;
        variables[index] = variable;
        this.size = index + 1;
        if (this.size > 1 && variables[index].id > variable.id) {
            for (int j = 0; j < this.size; j++) {
                this.sortBuffer[j] = this.variables2[j];
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new KeyedComparator(0));
            for (int j = 0; j < this.size; j++) {
                this.variables2[j] = this.sortBuffer[j];
            }
        }
        // inGoal tells updateFromRow to add to this variable's strengths rather than overwrite
        // them.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeGoal(SolverVariable var) {
        // Removes only the first match and shifts later entries left to keep their order. An
        // absent variable leaves the row and its inGoal flag unchanged.
        for (int i = 0; i < this.size; i++) {
            if (this.variables2[i] == var) {
                for (int j = i; j < this.size - 1; j++) {
                    SolverVariable[] variables = this.variables2;
                    variables[j] = variables[j + 1];
                }
                this.size--;
                var.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Prints the row constant, then each goal variable through the cursor's string form.
        String str = " goal -> (" + ConstraintCoreBridge.constant(this) + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.variables2[i];
            this.cursor.payload = variable;
            str = str + this.cursor + " ";
        }
        return str;
    }
}
