/*
 * Models one row of a linear constraint system: key equals constant plus a weighted sum of
 * variables kept in a SolverTable. The builders fill the table from three variables and an integer
 * margin, and flip every sign when the margin is negative so that the stored constant is the
 * margin's absolute value. setKey solves the row for a chosen variable. The two update methods
 * substitute a known variable value or another row, and set solved and the system's changed flag
 * once the table is empty.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import java.util.ArrayList;

public class SolverRow {
    /**
     * The variable this row is solved for; it is null until setKey runs, and its definitionId is
     * reset to -1 when it is replaced.
     */
    public SolverVariable key = null;
    public float constant = 0.0f;
    public final ArrayList variables = new ArrayList<>();
    public boolean solved = false;
    /**
     * Holds the row's coefficients and is built with a back-reference to this row.
     */
    public final SolverTable table;

    public SolverRow(ReportBuilder cache) {
        this.table = new SolverTable(this, cache);
    }

    /**
     * Adds two separately created error variables for the given argument, one with coefficient +1
     * and one with -1.
     */
    public final void addError(LinearSystem linearSystem, int i) {
        table.addVariable(linearSystem.createErrorVariable(i), 1.0f);
        table.addVariable(linearSystem.createErrorVariable(i), -1.0f);
    }

    /**
     * For a margin m and variables a, b and s: m=3 gives constant 3 with a:-1, b:+1, s:+1, while
     * m=-5 gives constant 5 with a:+1, b:-1, s:-1. A zero margin leaves the constant as it was and
     * uses the positive layout.
     */
    public final void createRowLowerOrEqual(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            } else {
                z = false;
            }
            this.constant = (float) i;
        } else {
            z = false;
        }
        if (!z) {
            table.addVariable(solverVariable, -1.0f);
            table.addVariable(solverVariable2, 1.0f);
            table.addVariable(solverVariable3, 1.0f);
            return;
        }
        table.addVariable(solverVariable, 1.0f);
        table.addVariable(solverVariable2, -1.0f);
        table.addVariable(solverVariable3, -1.0f);
    }

    /**
     * Uses the same sign handling as createRowLowerOrEqual, but the third variable takes the sign
     * opposite to b: m=4 gives constant 4 with a:-1, b:+1, s:-1.
     */
    public final void createRowGreaterOrEqual(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            } else {
                z = false;
            }
            this.constant = (float) i;
        } else {
            z = false;
        }
        if (!z) {
            table.addVariable(solverVariable, -1.0f);
            table.addVariable(solverVariable2, 1.0f);
            table.addVariable(solverVariable3, -1.0f);
            return;
        }
        table.addVariable(solverVariable, 1.0f);
        table.addVariable(solverVariable2, -1.0f);
        table.addVariable(solverVariable3, 1.0f);
    }

    /**
     * Delegates with no excluded variable.
     */
    public SolverVariable pickPivot(boolean[] zArr) {
        return findPivotCandidate(zArr, null);
    }

    public boolean isEmpty() {
        return this.key == null && this.constant == 0.0f && this.table.size() == 0;
    }

    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient, skipping variables
     * whose id is flagged in the mask and the excluded variable. It returns null when no such
     * coefficient is below zero. For example, coefficients -0.5 and -2 pick the -2 variable.
     */
    public final SolverVariable findPivotCandidate(boolean[] zArr, SolverVariable solverVariable) {
        int size = this.table.size();
        SolverVariable solverVariable2 = null;
        float f = 0.0f;
        for (int i = 0; i < size; i++) {
            float valueAt = this.table.getValueAt(i);
            if (valueAt < 0.0f) {
                SolverVariable variable = this.table.getVariable(i);
                // A null mask excludes nothing; otherwise the mask is indexed by variable id, so
                // it must be long enough for every id in the table.
                if ((zArr == null || !zArr[variable.id]) && variable != solverVariable) {
                    VariableType variableType = variable.type;
                    // The comparison is strict and starts from zero, so of two equal minimum
                    // coefficients the first one found is kept.
                    if ((variableType == VariableType.SLACK || variableType == VariableType.ERROR) && valueAt < f) {
                        f = valueAt;
                        solverVariable2 = variable;
                    }
                }
            }
        }
        return solverVariable2;
    }

    /**
     * The old key goes back into the table with coefficient -1. The new variable is then removed,
     * and the constant is divided by minus its coefficient, which is also passed to table.scale.
     * Example: a coefficient of -2 gives a factor of 2, so a constant of 6 becomes 3.
     */
    public final void setKey(SolverVariable solverVariable) {
        SolverVariable solverVariable2 = this.key;
        if (solverVariable2 != null) {
            this.table.addVariable(solverVariable2, -1.0f);
            this.key.definitionId = -1;
            this.key = null;
        }
        float removeVariable = this.table.removeVariable(solverVariable, true) * -1.0f;
        this.key = solverVariable;
        // A factor of exactly 1 needs no rescaling.
        if (removeVariable != 1.0f) {
            this.constant /= removeVariable;
            this.table.scale(removeVariable);
        }
    }

    /**
     * Substitutes a variable's known value: the coefficient times the value is added to the
     * constant, and the variable leaves the table. For example, coefficient 2 and value 5 add 10.
     * Null variables and variables not in the graph are ignored.
     */
    public final void updateWithVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean z) {
        if (solverVariable != null && solverVariable.inGraph) {
            float variableCoefficient = this.table.getVariableCoefficient(solverVariable);
            this.constant += solverVariable.value * variableCoefficient;
            this.table.removeVariable(solverVariable, z);
            if (z) {
                solverVariable.updateReferences(this);
            }
            // Unlike updateWithRow, this marks the row solved when the table empties even if there
            // is no key.
            if (this.table.size() == 0) {
                this.solved = true;
                linearSystem.changed = true;
            }
        }
    }

    /**
     * The coefficient returned by computeCoefficient is multiplied by the other row's constant and
     * added to this constant. When the flag is set the other row must have a key.
     */
    public void updateWithRow(LinearSystem linearSystem, SolverRow solverRow, boolean z) {
        this.constant += this.table.computeCoefficient(solverRow, z) * solverRow.constant;
        if (z) {
            solverRow.key.updateReferences(this);
        }
        // An empty table counts as solved only when this row has a key, and it also flags the
        // system as changed.
        if (this.key != null && this.table.size() == 0) {
            this.solved = true;
            linearSystem.changed = true;
        }
    }

    /**
     * Renders the row as "key = constant terms", for example "x = 5.0 - 2.0 y + z". A null key
     * prints "0", zero coefficients and null variables are skipped, a negative first term gets a
     * bare "- ", and an empty right side ends in "0.0".
     */
    @Override
    public String toString() {
        String append = Strings.append(this.key == null ? "0" : "" + this.key, " = ");
        float f = this.constant;
        boolean z = false;
        if (f != 0.0f) {
            append = Strings.createBuilder(append).append(this.constant).toString();
            z = true;
        }
        int size = this.table.size();
        int i = 0;
        while (i < size) {
            SolverVariable variable = this.table.getVariable(i);
            if (variable != null) {
                float valueAt = this.table.getValueAt(i);
                if (valueAt != 0.0f) {
                    String solverVariable = variable.toString();
                    if (!z) {
                        if (valueAt < 0.0f) {
                            append = Strings.append(append, "- ");
                            valueAt *= -1.0f;
                        }
                    } else if (valueAt > 0.0f) {
                        append = Strings.append(append, " + ");
                    } else {
                        append = Strings.append(append, " - ");
                        valueAt *= -1.0f;
                    }
                    if (valueAt == 1.0f) {
                        append = Strings.append(append, solverVariable);
                    } else {
                        append = append + valueAt + " " + solverVariable;
                    }
                    z = true;
                }
            }
            i++;
        }
        return !z ? Strings.append(append, "0.0") : append;
    }
}
