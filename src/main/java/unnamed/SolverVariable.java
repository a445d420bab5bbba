package unnamed;

import java.util.Arrays;

/**
 * A variable of the linear solver. id -1 means no id yet, rowIndex -1 that no row has it as pivot.
 * strengthVector holds one weight per strength (0..5); the solver's goal is spread over it.
 */
public final class SolverVariable {
    int id = -1;
    int type;
    int strength = 0;
    int rowIndex = -1;
    float value;
    final float[] strengthVector = new float[6];
    SolverRow[] references = new SolverRow[8];
    int referenceCount = 0;

    public SolverVariable(int type) {
        this.type = type;
    }

    final void reset() {
        id = -1;
        strength = 0;
        rowIndex = -1;
        value = 0;
        Arrays.fill(strengthVector, 0);
        Arrays.fill(references, 0, referenceCount, null);
        referenceCount = 0;
    }

    // Drops row from the rows that reference this variable, keeping the others in order.
    final void removeFromRow(SolverRow row) {
        for (int i = 0; i < referenceCount; i++) {
            if (references[i] == row) {
                System.arraycopy(references, i + 1, references, i, referenceCount - i - 1);
                referenceCount--;
                references[referenceCount] = null;
                return;
            }
        }
    }

    final String describe() {
        return this + Arrays.toString(strengthVector);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
