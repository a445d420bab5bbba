/*
 * Builds a goal from a linear solver's variables. Each variable gets a six-slot strength vector
 * with a 1 in the slot its strength selects. Each goal-type variable that a row defines passes its
 * vector, scaled by each coefficient in that row, on to the row's variables. items ends up holding
 * the goal variables plus the row variables they reach, and toString lists them.
 */
package unnamed;

import java.util.ArrayList;

public final class GoalSolver {
    ArrayList<SolverVariable> items = new ArrayList<>();

    // Resets every variable's strength vector, then spreads the strengths of
    // row-defined variables onto the variables of their rows.
    public final void solve(LinearSolver linearSolver) {
        // items is rebuilt on each call, so nothing carries over from an earlier solve.
        this.items.clear();
        // The loop starts at index 1, so cache slot 0 is never reset or collected.
        for (int i = 1; i < linearSolver.usedVariables; i++) {
            SolverVariable solverVariable = linearSolver.cache.slots[i];
            for (int i2 = 0; i2 < 6; i2++) {
                solverVariable.strengthVector[i2] = 0.0f;
            }
            // strength picks the slot, so it must lie in 0..5; for example, strength 2 gives
            // {0,0,1,0,0,0}.
            solverVariable.strengthVector[solverVariable.strength] = 1.0f;
            if (solverVariable.type == SolverVariableType.GOAL) {
                this.items.add(solverVariable);
            }
        }
        // size is read before the loop, so variables appended inside the loop are not expanded in
        // this pass.
        int size = this.items.size();
        for (int i3 = 0; i3 < size; i3++) {
            SolverVariable solverVariable2 = this.items.get(i3);
            // A rowIndex of -1 means no row defines the variable, so such a goal keeps its unit
            // vector.
            if (solverVariable2.rowIndex != -1) {
                ArrayLinkedVariables arrayLinkedVariables = linearSolver.rows[solverVariable2.rowIndex].variables;
                int size2 = arrayLinkedVariables.size;
                for (int i4 = 0; i4 < size2; i4++) {
                    SolverVariable variable = arrayLinkedVariables.getVariable(i4);
                    if (variable != null) {
                        float valueAt = arrayLinkedVariables.getValueAt(i4);
                        for (int i5 = 0; i5 < 6; i5++) {
                            float[] fArr = variable.strengthVector;
                            // For example, a goal vector {0,0,1,0,0,0} with coefficient -2 adds -2
                            // to slot 2 of the row variable. Contributions from several goals add
                            // up.
                            fArr[i5] = fArr[i5] + (solverVariable2.strengthVector[i5] * valueAt);
                        }
                        // contains is a linear scan, and it keeps items free of duplicates.
                        if (!this.items.contains(variable)) {
                            this.items.add(variable);
                        }
                    }
                }
                // Zeroing the goal's own vector leaves the weight only on the row's variables.
                for (int i6 = 0; i6 < 6; i6++) {
                    solverVariable2.strengthVector[i6] = 0.0f;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Each item's describe() is appended after the prefix, so an empty list yields just "Goal:
        // ".
        String str = "Goal: ";
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(this.items.get(i).describe());
            str = sb.toString();
        }
        return str;
    }
}
