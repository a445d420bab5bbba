/*
 * Holds one linear equation for a constraint solver. With no pivot it reads 0 = constant + sum of
 * coefficient × variable; with a pivot it reads pivot = constant + sum. The set… builders fill the
 * terms for one constraint shape and return this for chaining. setPivot solves the row for a
 * chosen variable, and addReferences links each variable back to the row.
 */
package unnamed;

import java.util.Arrays;

public final class SolverRow {

    public SolverVariable pivot = null;
    public float constant = 0;
    boolean isSolved = false;
    boolean isModified = false;

    /**
     * Coefficient store bound to this row and the registry; its linked order starts at head and
     * follows nextIndexes.
     */
    final ArrayLinkedVariables variables;

    public SolverRow(ScanRegistry registry) {
        variables = new ArrayLinkedVariables(this, registry);
    }

    // Registers this row in the reference list of every variable it contains
    final void addReferences() {
        ArrayLinkedVariables var = this.variables;
        // Walks the linked entries, stopping at -1 or after size steps. A linear scan of each
        // variable's references skips rows already listed, so a row is never added twice. A full
        // array doubles in size before appending.
        for (int i = var.head, count = 0; i != -1 && count < var.size; i = var.nextIndexes[i], count++) {
            SolverVariable variable = var.cache.slots[var.variables[i]];
            boolean contains = false;
            for (int j = 0; j < variable.referenceCount; j++) {
                if (variable.references[j] == this) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                if (variable.referenceCount >= variable.references.length) {
                    variable.references = Arrays.copyOf(variable.references, variable.references.length * 2);
                }
                variable.references[variable.referenceCount] = this;
                variable.referenceCount++;
            }
        }
    }

    @Override
    public final String toString() {
        String result = "";
        result += pivot == null ? "" + "0" : "" + pivot;
        result += " = ";
        boolean addedVariable = false;
        if (constant != 0) {
            result += constant;
            addedVariable = true;
        }
        int count = variables.size;
        for (int i = 0; i < count; i++) {
            SolverVariable vari = variables.getVariable(i);
            if (vari == null) {
                continue;
            }
            float amount = variables.getValueAt(i);
            String name = vari.toString();
            if (!addedVariable) {
                if (amount < 0) {
                    result += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    result += " + ";
                } else {
                    result += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1) {
                result += name;
            } else {
                result += "" + amount + " " + name;
            }

            addedVariable = true;
        }
        if (!addedVariable) {
            result += "0.0";
        }
        return result;
    }

    public final SolverRow setSingleVariable(SolverVariable variable, int value) {
        // Encodes v = value. For 5: constant 5 with v at -1 gives 0 = 5 - v. For -3: constant 3
        // with v at +1 gives 0 = 3 + v.
        if (value < 0) {
            constant = value * -1;
            variables.put(variable, 1);
        } else {
            constant = value;
            variables.put(variable, -1);
        }

        return this;
    }

    public final SolverRow setTwoVariables(SolverVariable v1, SolverVariable v2, int value) {
        boolean negated = false;
        // Both branches give v1 = v2 + value. For -4: 0 = 4 + v1 - v2. A zero value leaves
        // constant as it was.
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negated = true;
            }
            constant = value;
        }

        if (!negated) {
            variables.put(v1, -1);
            variables.put(v2, 1);
        } else {
            variables.put(v1, 1);
            variables.put(v2, -1);
        }

        return this;
    }

    public final SolverRow setThreeVariables(SolverVariable v1, SolverVariable v2, SolverVariable v3, int value) {
        // Encodes v1 = v2 + v3 + value, flipping every sign when value is negative so the constant
        // stays positive.
        boolean negated = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negated = true;
            }
            constant = value;
        }

        if (!negated) {
            variables.put(v1, -1);
            variables.put(v2, 1);
            variables.put(v3, 1);
        } else {
            variables.put(v1, 1);
            variables.put(v2, -1);
            variables.put(v3, -1);
        }

        return this;
    }

    public final SolverRow setThreeVariablesInverse(SolverVariable v1, SolverVariable v2, SolverVariable v3, int value) {
        // Encodes v1 = v2 - v3 + value, using the same sign flip for a negative value.
        boolean negated = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negated = true;
            }
            constant = value;
        }

        if (!negated) {
            variables.put(v1, -1);
            variables.put(v2, 1);
            variables.put(v3, -1);
        } else {
            variables.put(v1, 1);
            variables.put(v2, -1);
            variables.put(v3, 1);
        }

        return this;
    }

    public final SolverRow setDimensionRatio(float v1, float v2, float v3, SolverVariable v4, int margin1, SolverVariable v5, int margin2, SolverVariable v6, int margin3, SolverVariable v7, int margin4) {
        // When v2 is 0 or v1 equals v3, the ratio is treated as 1 with no division: v4 - v5 = v6 -
        // v7 + margin1 + margin2 - margin3 - margin4. Otherwise v2 cancels, so v = v1 / v3; for 2
        // and 4 the second pair's terms and margins are scaled by 0.5.
        if (v2 == 0 || v1 == v3) {
            constant = -margin1 - margin2 + margin3 + margin4;
            variables.put(v4, 1);
            variables.put(v5, -1);
            variables.put(v7, 1);
            variables.put(v6, -1);
        } else {
            float v = ((float)v1 / (float)v2) / ((float)v3 / (float)v2);
            constant = -margin1 - margin2 + margin3 * v + margin4 * v;
            variables.put(v4, 1);
            variables.put(v5, -1);
            variables.put(v7, v);
            variables.put(v6, -v);
        }

        return this;
    }

    final SolverRow setCentered(SolverVariable variableA, SolverVariable variableB, int margin1, float bias, SolverVariable variableC, SolverVariable variableD, int margin2) {
        // When B and C are the same variable, the row is A + D - 2B = 0, so B is the midpoint of A
        // and D and the margins are ignored.
        if (variableB == variableC) {
            variables.put(variableA, 1);
            variables.put(variableD, 1);
            variables.put(variableB, -2);
            return this;
        }

        // Exact 0.5 makes both gaps equal: A - B - margin1 = C - D - margin2. Biases at or beyond
        // 0 or 1 pin only one side, for example A = B + margin1. Others give (1 - bias)(A - B -
        // margin1) = bias(C - D - margin2); at bias 0.25 the first gap is one third of the second.
        if (bias == 0.5f) {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
            variables.put(variableC, -1);
            variables.put(variableD, 1);
            if (margin1 > 0 || margin2 > 0) {
                constant = -margin1 + margin2;
            }
        } else if (bias <= 0) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
            constant = margin1;
        } else if (bias >= 1) {
            variables.put(variableC, -1);
            variables.put(variableD, 1);
            constant = margin2;
        } else {
            variables.put(variableA, (1 - bias) * 1);
            variables.put(variableB, (1 - bias) * -1);
            variables.put(variableC, -1 * bias);
            variables.put(variableD, 1 * bias);
            if (margin1 > 0 || margin2 > 0) {
                constant = -margin1 * (1 - bias) + margin2 * bias;
            }
        }
        return this;
    }

    public final SolverRow setEqualPair(SolverVariable variableA, SolverVariable variableB) {
        // Encodes A = B, leaving the constant untouched.
        variables.put(variableA, 1);
        variables.put(variableB, -1);
        return this;
    }

    public final SolverRow setWeightedPair(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float bias) {
        // Encodes A - B = bias × (C - D).
        variables.put(variableA, -1);
        variables.put(variableB, 1);
        variables.put(variableC, bias);
        variables.put(variableD, -bias);
        return this;
    }

    final boolean mergeRow(SolverRow row) {
        // The merge itself is done by the variable store; this always reports true.
        variables.updateFromRow(this, row);
        return true;
    }

    // Makes the given variable the pivot and normalizes the row by its coefficient
    final void setPivot(SolverVariable v) {
        // An existing pivot goes back into the terms with coefficient -1, turning pivot = … back
        // into 0 = … - pivot before a new variable is solved for.
        if (pivot != null) {
            variables.put(pivot, -1);
            pivot = null;
        }

        // The coefficient removed from the terms, negated, is the divisor. For 0 = 6 - 2x + y,
        // solving for x gives amount 2, then constant 3 and y at 0.5.
        float amount = variables.remove(v) * -1;
        pivot = v;

        // A divisor of 1 leaves the row already normalized.
        if (amount == 1) {
            return;
        }

        constant /= amount;
        ArrayLinkedVariables var = variables;
        for (int i = var.head, count = 0; i != -1 && count < var.size; i = var.nextIndexes[i], count++) {
            var.values[i] /= amount;
        }
    }

}
