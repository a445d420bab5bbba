package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Linear solver for systems of constraint rows.
 */
public final class LinearSolver {
     /**
      * Static, so a doubling in newVariable also sets the initial size of allVariables for every
      * solver created afterwards.
      */
     private static int poolCapacity = 1000;
     private HashMap<String, SolverVariable> variableMap = null;
     public GoalSolver goal = new GoalSolver();
     public SolverRow[] rows = null;
     /**
      * Variable ids start at 1 and slot 0 stays empty. This counts slot 0 plus every registered
      * variable, so loops over ids run from 1 to usedVariables - 1.
      */
     int usedVariables = 1;
     public int rowCount = 0;
     /** Owns variable slots 1..variableCount and the pools of rows and variables. */
     public final ScanRegistry cache;
     private SolverVariable[] allVariables = new SolverVariable[poolCapacity];
     private int allVariableCount = 0;
     private SolverRow[] spareRows = new SolverRow[32];
     int variableCount = 0;
     private int variableCapacity = 32;
     /**
      * Indexed by variable id. minimize clears entries 0..usedVariables-1 before each run.
      */
     private boolean[] visited = new boolean[variableCapacity];
     private int rowCapacity;
     private int capacity = 32;

    public LinearSolver() {
        // Rows, slots and the growth limits all start at the same capacity and grow together.
        variableCapacity = capacity;
        rowCapacity = variableCapacity;
        rows = new SolverRow[capacity];
        clearRows();
        cache = new ScanRegistry();
    }

    private void grow() {
        // Doubles every id-indexed and row-indexed array together, e.g. 32 to 64. visited is
        // reallocated empty rather than copied because minimize clears it before use.
        capacity *= 2;
        rows = Arrays.copyOf(rows, capacity);
        cache.slots = Arrays.copyOf(cache.slots, capacity);
        visited = new boolean[capacity];
        variableCapacity = capacity;
        rowCapacity = variableCapacity;
        // Growing empties goal.items, so goal content built before a growth does not survive it.
        goal.items.clear();
    }

    private void clearRows() {
        // Every stored row goes back to the row pool before its slot is nulled.
        for (int i = 0; i < rows.length; ++i) {
            SolverRow row = rows[i];
            if (row != null) {
                cache.listeners.give(row);
            }
            rows[i] = null;
        }
    }

    /**
     * Clears all the variables and rows used in the system.
     */
    public final void reset() {
        // Variables are reset while still reachable through slots. Then the pool takes back every
        // variable made by newVariable, and only then are the slots cleared.
        for (int i = 0; i < cache.slots.length; ++i) {
            SolverVariable var = cache.slots[i];
            if (var != null) {
                var.reset();
            }
        }
        cache.tasks.releaseAll(allVariables, allVariableCount);
        allVariableCount = 0;
        Arrays.fill(cache.slots, null);
        if (variableMap != null) {
            variableMap.clear();
        }
        variableCount = 0;
        goal.items.clear();
        // Back to 1 because id 0 is never assigned.
        usedVariables = 1;
        // Rows are marked unused before clearRows hands them to the pool.
        for (int i = 0; i < rowCount; i++) {
            rows[i].isModified = false;
        }
        clearRows();
        rowCount = 0;
    }

    public final SolverVariable addObjectVariable(Object anchor) {
        SolverVariable solverVariable = null;
        // Returns null for a null anchor or for one that is not a VariableHolder.
        if (anchor != null) {
            // Keeps one id of headroom, so slots[variableCount] stays inside the array after the
            // increment.
            if (usedVariables + 1 >= variableCapacity) {
                // we need to grow
                grow();
            }
            if (anchor instanceof VariableHolder) {
                solverVariable = ((VariableHolder) anchor).variable;
                if (solverVariable == null) {
                    ((VariableHolder) anchor).createVariable();
                    solverVariable = ((VariableHolder) anchor).variable;
                }
                // The variable is registered again when it has no id, when its id lies past
                // variableCount (left from before a reset), or when its slot is empty. Otherwise
                // its current id is kept.
                if (solverVariable.id == -1 || solverVariable.id > variableCount || cache.slots[solverVariable.id] == null) {
                    if (solverVariable.id != -1) {
                        solverVariable.reset();
                    }
                    variableCount++;
                    usedVariables++;
                    solverVariable.id = variableCount;
                    solverVariable.type = SolverVariableType.UNRESTRICTED;
                    cache.slots[variableCount] = solverVariable;
                }
            }
        }
        return solverVariable;
    }

    /**
     * Create and return a new row instance, either a new one or recycled
     *
     * @return a row instance
     */
    public final SolverRow createRow() {
        // A recycled row is cleared field by field: no pivot, an empty list (head and last -1,
        // size 0), constant 0, and not a simple definition.
        SolverRow row = cache.listeners.take();
        if (row == null) {
            row = new SolverRow(cache);
        } else {
            row.pivot = null;
            ArrayLinkedVariables variables = row.variables;
            variables.head = -1;
            variables.tail = -1;
            variables.full = false;
            variables.size = 0;
            row.constant = 0;
            row.isSolved = false;
        }
        return row;
    }

    public final SolverVariable createSlackVariable() {
        if (usedVariables + 1 >= variableCapacity) {
            // we need to grow
            grow();
        }
        // Slack and error variables always get a fresh id, the next value of variableCount.
        SolverVariable solverVariable = newVariable(SolverVariableType.SLACK);
        variableCount++;
        usedVariables++;
        solverVariable.id = variableCount;
        cache.slots[variableCount] = solverVariable;
        return solverVariable;
    }

    private void addSingleError(SolverRow row, int sign) {
        SolverVariable error = createErrorVariable();
        row.variables.put(error, sign);
    }

    public final SolverVariable createErrorVariable() {
        if (usedVariables + 1 >= variableCapacity) {
            // we need to grow
            grow();
        }
        SolverVariable solverVariable = newVariable(SolverVariableType.ERROR);
        variableCount++;
        usedVariables++;
        solverVariable.id = variableCount;
        cache.slots[variableCount] = solverVariable;
        return solverVariable;
    }

    private SolverVariable newVariable(int type) {
        // Every variable, pooled or new, is recorded in allVariables so that reset can return it
        // to the pool.
        SolverVariable variable = cache.tasks.take();
        if (variable == null) {
            variable = new SolverVariable(type);
        } else {
            variable.reset();
            variable.type = type;
        }
        // e.g. the 1001st variable doubles the list from 1000 to 2000 entries. The list's own
        // length is checked, since another solver may have raised the shared capacity.
        if (allVariableCount >= allVariables.length) {
            poolCapacity *= 2;
            allVariables = Arrays.copyOf(allVariables, poolCapacity);
        }
        allVariables[allVariableCount++] = variable;
        return variable;
    }

    /**
     * Return the rounded value of the variable associated to the anchor
     *
     * @param anchor the anchor we want the value from
     * @return the rounded value
     */
    public static int getRoundedValue(Object anchor) {
        // Throws ClassCastException when anchor is not a VariableHolder. An anchor without a
        // variable reads as 0.
        SolverVariable value = ((VariableHolder) anchor).variable;
        // Adds 0.5 and then truncates toward zero: 2.4 gives 2, 2.5 gives 3, -2.7 gives -2.
        return value != null ? (int) (value.value + 0.5f) : 0;
    }

    /**
     * Add a row, resolving it in the process with already existing
     * variables and pivoting if necessary. A row for which no usable
     * pivot is found is not added.
     *
     * @param row the row to add in the system
     */
    public final void addRow(SolverRow row) {
        if (row != null) {
            // Grows before storing, so rows[rowCount] and the new pivot's slot stay in range.
            if (rowCount + 1 >= rowCapacity || usedVariables + 1 >= variableCapacity) {
                // we need to grow
                grow();
            }
            // Simple definitions skip substitution and pivot choice, so they must arrive with
            // their pivot already set.
            if (!row.isSolved) {
                if (rowCount > 0) {
                    // Substitute every variable that is already the pivot of a row
                    ArrayLinkedVariables variables = row.variables;
                    int current = variables.head;
                    // Each substitution changes the list, so the scan restarts from the head. The
                    // counter, bounded by size, stops a walk through stale links.
                    for (int counter = 0; current != -1 && counter < variables.size; ) {
                        SolverVariable variable1 = variables.cache.slots[variables.variables[current]];
                        if (variable1.rowIndex != -1) {
                            float variableAmount = variables.values[current];
                            variables.remove(variable1);
                            SolverRow sourceRow = rows[variable1.rowIndex];
                            if (!sourceRow.isSolved) {
                                ArrayLinkedVariables source = sourceRow.variables;
                                int sourceCurrent = source.head;
                                for (int counter2 = 0; sourceCurrent != -1 && counter2 < source.size; sourceCurrent = source.nextIndexes[sourceCurrent], counter2++) {
                                    SolverVariable variable = variables.cache.slots[source.variables[sourceCurrent]];
                                    variables.add(variable, source.values[sourceCurrent] * variableAmount);
                                }
                            }
                            // e.g. with a coefficient of 2 and a source row of constant 5 and y at
                            // 0.5, the row gains 1.0 of y and its constant grows by 10.
                            row.constant += sourceRow.constant * variableAmount;
                            // The row no longer holds that pivot, so it is dropped from the
                            // pivot's references.
                            sourceRow.pivot.removeFromRow(row);
                            current = variables.head;
                            counter = 0;
                        } else {
                            current = variables.nextIndexes[current];
                            counter++;
                        }
                    }
                    // A row whose variables all cancelled becomes a simple definition.
                    if (row.variables.size == 0) {
                        row.isSolved = true;
                    }
                }
                // Keep the constant non-negative by negating the whole row
                if (row.constant < 0) {
                    // e.g. constant -4 with 2 of x becomes constant 4 with -2 of x.
                    row.constant *= -1;
                    ArrayLinkedVariables variables = row.variables;
                    int current = variables.head;
                    for (int counter = 0; current != -1 && counter < variables.size; current = variables.nextIndexes[current], counter++) {
                        variables.values[current] *= -1;
                    }
                }
                // Pick the pivot: the first unrestricted variable with a negative
                // coefficient is taken at once; otherwise the first unrestricted
                // variable, else the restricted variable with a negative
                // coefficient and the lowest strength.
                SolverVariable restrictedCandidate = null;
                SolverVariable unrestrictedCandidate = null;
                SolverVariable pivotCandidate = null;
                ArrayLinkedVariables variables = row.variables;
                int current = variables.head;
                for (int counter = 0; current != -1 && counter < variables.size; current = variables.nextIndexes[current], counter++) {
                    // Coefficients within 0.001 of zero, e.g. 0.0005 or -0.0008, are set to
                    // exactly 0. They stay in the list but are never chosen as pivot.
                    float value = variables.values[current];
                    if (value < 0f) {
                        if (value > -0.001f) {
                            variables.values[current] = 0f;
                            value = 0f;
                        }
                    } else {
                        if (value < 0.001f) {
                            variables.values[current] = 0f;
                            value = 0f;
                        }
                    }
                    if (value == 0f) {
                        continue;
                    }
                    SolverVariable variable = variables.cache.slots[variables.variables[current]];
                    if (variable.type != SolverVariableType.UNRESTRICTED) {
                        if (value < 0f && (restrictedCandidate == null || variable.strength < restrictedCandidate.strength)) {
                            restrictedCandidate = variable;
                        }
                    } else if (value < 0f) {
                        pivotCandidate = variable;
                        break;
                    } else if (unrestrictedCandidate == null) {
                        unrestrictedCandidate = variable;
                    }
                }
                if (pivotCandidate == null) {
                    if (unrestrictedCandidate != null) {
                        pivotCandidate = unrestrictedCandidate;
                    } else {
                        pivotCandidate = restrictedCandidate;
                    }
                }
                if (pivotCandidate != null) {
                    row.setPivot(pivotCandidate);
                }
                if (row.variables.size == 0) {
                    row.isSolved = true;
                }
                // Returns before the row is stored, so the row is neither added nor given back to
                // the pool.
                if (row.pivot == null || (row.pivot.type != SolverVariableType.UNRESTRICTED && row.constant < 0f)) {
                    return;
                }
            }

            // The slot may still hold an earlier row. That row goes back to the pool before it is
            // overwritten.
            if (rows[rowCount] != null) {
                cache.listeners.give(rows[rowCount]);
            }
            if (!row.isSolved) {
                row.addReferences();
            }
            rows[rowCount] = row;
            // Links the pivot back to its row. minimize and enforceFeasibility read this index.
            row.pivot.rowIndex = rowCount;
            rowCount++;
            // Update other rows that reference the row being added...
            int numRef = row.pivot.referenceCount;
            if (numRef > 0) {
                // The references are copied first because updateFromRow and addReferences may
                // change the pivot's reference list while it is walked. spareRows doubles until
                // large enough, e.g. 32 to 64 for 40 references, and its old content is not kept.
                while (spareRows.length < numRef) {
                    spareRows = new SolverRow[spareRows.length * 2];
                }
                SolverRow[] refRows = spareRows;
                for (int i = 0; i < numRef; i++) {
                    refRows[i] = row.pivot.references[i];
                }
                for (int i = 0; i < numRef; i++) {
                    SolverRow refRow = refRows[i];
                    // The new row itself is skipped.
                    if (refRow != row) {
                        refRow.variables.updateFromRow(refRow, row);
                        refRow.addReferences();
                    }
                }
            }
        }
    }

    /**
     * Returns the number of iterations. Each variable may enter the basis once, which bounds the
     * loop. The loop also ends when no entering variable or no bounding row is found.
     */
    public final int minimize(GoalSolver goal) {
        // Simplex loop: each iteration picks a goal variable with a negative
        // weight at the highest strength and pivots it into the restricted row
        // with the smallest ratio -constant / coefficient.
        for (int i = 0; i < usedVariables; i++) {
            visited[i] = false;
        }
        int visitedCount = 0;
        boolean done = false;
        int tries = 0;
        while (!done) {
            tries++;
            // Find the variable to enter the basis
            int size = goal.items.size();
            SolverVariable restrictedPivot = null;
            // A goal variable with a negative weight at the highest strength
            // seen is the pivot candidate; a positive weight at a higher
            // strength discards it.
            int restrictedStrength = 0;
            for (int i = 0; i < size; i++) {
                SolverVariable sv = goal.items.get(i);
                // Weights hold six strengths, 0 to 5, scanned from the highest.
                for (int s = 5; s >= 0; s--) {
                    float value = sv.strengthVector[s];
                    if (restrictedPivot == null && value < 0 && s >= restrictedStrength) {
                        restrictedPivot = sv;
                        restrictedStrength = s;
                    }
                    if (value > 0 && s > restrictedStrength) {
                        restrictedPivot = null;
                        restrictedStrength = s;
                    }
                }
            }
            if (restrictedPivot != null) {
                // A variable that was already pivoted once ends the loop instead of cycling.
                if (visited[restrictedPivot.id]) {
                    restrictedPivot = null;
                } else {
                    visited[restrictedPivot.id] = true;
                    visitedCount++;
                    if (visitedCount >= usedVariables) {
                        done = true;
                    }
                }
            }
            if (restrictedPivot != null) {
                // Now find the best row to pivot with: among the restricted
                // rows containing the variable with a negative coefficient,
                // the one with the lowest ratio.
                float minRatio = Float.MAX_VALUE;
                int pivotRowIndex = -1;
                for (int i = 0; i < rowCount; i++) {
                    SolverRow candidateRow = rows[i];
                    if (candidateRow.pivot.type == SolverVariableType.UNRESTRICTED) {
                        continue;
                    }
                    ArrayLinkedVariables variables = candidateRow.variables;
                    boolean variableFound = false;
                    // The list is searched first, so get is only called on rows that contain the
                    // variable.
                    if (variables.head != -1) {
                        int current = variables.head;
                        for (int counter = 0; current != -1 && counter < variables.size; ) {
                            if (variables.variables[current] == restrictedPivot.id) {
                                variableFound = true;
                                break;
                            }
                            current = variables.nextIndexes[current];
                            counter++;
                        }
                    }
                    if (variableFound) {
                        // Candidate!
                        float pivotValue = candidateRow.variables.get(restrictedPivot);
                        if (pivotValue < 0) {
                            // e.g. constant 6 and coefficient -2 give a ratio of 3. Only negative
                            // coefficients bound the entering variable.
                            float ratio = -candidateRow.constant / pivotValue;
                            if (ratio < minRatio) {
                                minRatio = ratio;
                                pivotRowIndex = i;
                            }
                        }
                    }
                }
                if (pivotRowIndex >= 0) {
                    SolverRow pivotRow = rows[pivotRowIndex];
                    // The old pivot loses its row index before the new one takes it, so only one
                    // variable maps to the row.
                    pivotRow.pivot.rowIndex = -1;
                    pivotRow.setPivot(restrictedPivot);
                    pivotRow.pivot.rowIndex = pivotRowIndex;
                    // Every row is merged with the pivot row, the pivot row included.
                    for (int i = 0; i < rowCount; i++) {
                        SolverRow row = rows[i];
                        row.mergeRow(pivotRow);
                    }
                    goal.solve(this);
                    // A failure in the feasibility pass is reported, and the simplex loop goes on.
                    try {
                        enforceFeasibility(goal);
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                } else {
                    done = true;
                }
            } else {
                done = true;
            }
        }
        return tries;
    }

    /**
     * A row is infeasible when its pivot is restricted and its constant is negative. Returns the
     * number of pivot steps, which is 0 when every row is feasible at the start.
     */
    public final int enforceFeasibility(GoalSolver goal) {
        boolean infeasible = false;
        int tries = 0;
        for (int i = 0; i < rowCount; i++) {
            if (rows[i].pivot.type != SolverVariableType.UNRESTRICTED && rows[i].constant < 0) {
                infeasible = true;
                break;
            }
        }
        if (infeasible) {
            boolean done = false;
            while (!done) {
                tries++;
                float min = Float.MAX_VALUE;
                int strength = 0;
                int pivotRowIndex = -1;
                int pivotIndex = -1;
                for (int i = 0; i < rowCount; i++) {
                    SolverRow row = rows[i];
                    if (row.pivot.type != SolverVariableType.UNRESTRICTED && row.constant < 0) {
                        // Ids run from 1 because slot 0 is never used. Only variables with a
                        // positive coefficient in the row qualify.
                        for (int j = 1; j < usedVariables; j++) {
                            SolverVariable variable = cache.slots[j];
                            float pivotValue = row.variables.get(variable);
                            if (pivotValue <= 0) {
                                continue;
                            }
                            for (int k = 0; k < 6; k++) {
                                float weight = variable.strengthVector[k];
                                float ratio = weight / pivotValue;
                                // A higher strength always wins, whatever its ratio. Within the
                                // current strength the smaller weight / coefficient wins, e.g.
                                // weight 3 over coefficient 2 gives 1.5.
                                if ((ratio < min && k == strength) || k > strength) {
                                    min = ratio;
                                    pivotRowIndex = i;
                                    pivotIndex = j;
                                    strength = k;
                                }
                            }
                        }
                    }
                }
                // The loop stops only when no infeasible row has a qualifying variable.
                if (pivotRowIndex != -1) {
                    SolverRow pivotRow = rows[pivotRowIndex];
                    pivotRow.pivot.rowIndex = -1;
                    pivotRow.setPivot(cache.slots[pivotIndex]);
                    pivotRow.pivot.rowIndex = pivotRowIndex;
                    for (int i = 0; i < rowCount; i++) {
                        SolverRow row = rows[i];
                        row.mergeRow(pivotRow);
                    }
                    goal.solve(this);
                } else {
                    done = true;
                }
            }
        }
        infeasible = false;
        for (int i = 0; i < rowCount; i++) {
            if (rows[i].pivot.type != SolverVariableType.UNRESTRICTED && rows[i].constant < 0) {
                infeasible = true;
                break;
            }
        }
        return tries;
    }

    /**
     * Add a constraint between a and b through a new slack variable,
     * built with setThreeVariables.
     *
     * @param a the first variable
     * @param b the second variable
     * @param margin the margin between the two
     * @param strength the strength of the slack variable
     */
    public final void addLowerConstraint(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        SolverVariable slack = createSlackVariable();
        slack.strength = strength;
        row.setThreeVariables(a, b, slack, margin);
        addRow(row);
    }

    /**
     * Add a constraint between a and b through a new slack variable,
     * built with setThreeVariablesInverse.
     *
     * @param a the first variable
     * @param b the second variable
     * @param margin the margin between the two
     * @param strength the strength of the slack variable
     */
    public final void addGreaterConstraint(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        SolverVariable slack = createSlackVariable();
        slack.strength = strength;
        row.setThreeVariablesInverse(a, b, slack, margin);
        addRow(row);
    }

    public final void addCenteredConstraint(SolverVariable a, SolverVariable b, int mb, float bias, SolverVariable c, SolverVariable d, int ma) {
        SolverRow row = createRow();
        row.setCentered(a, b, mb, bias, c, d, ma);
        SolverVariable e1 = createErrorVariable();
        SolverVariable e2 = createErrorVariable();
        // Error variables of a centered row always get strength 4.
        e1.strength = 4;
        e2.strength = 4;
        row.setEqualPair(e1, e2);
        addRow(row);
    }

    /**
     * Add an equality row between a and b with a pair of error variables
     * and add it to the system.
     *
     * @param a the first variable
     * @param b the second variable to be equal to the first
     * @param margin the margin between the two
     * @param strength the strength of the error variables
     */
    public final SolverRow addEqualityWithError(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        row.setTwoVariables(a, b, margin);
        SolverVariable e1 = createErrorVariable();
        SolverVariable e2 = createErrorVariable();
        e1.strength = strength;
        e2.strength = strength;
        row.setEqualPair(e1, e2);
        addRow(row);
        return row;
    }


    /**
     * Update the value of a row constant
     *  - if there is no associated row, we create a new constant row
     *  - if the associated row is a simple definition, we update it in place
     *  - otherwise we add a new row for the variable
     *
     * @param variable the variable to set
     * @param value the new constant
     */
    public final void updateRowConstant(SolverVariable variable, int value) {
        int idx = variable.rowIndex;
        // A simple definition is updated in place and variable.value is left unchanged. A new
        // constant row also sets variable.value.
        if (variable.rowIndex != -1) {
            SolverRow row = rows[idx];
            if (row.isSolved) {
                row.constant = value;
            } else {
                SolverRow newRow = createRow();
                newRow.setSingleVariable(variable, value);
                addRow(newRow);
            }
        } else {
            SolverRow row = createRow();
            row.pivot = variable;
            variable.value = value;
            row.constant = value;
            row.isSolved = true;
            addRow(row);
        }
    }

    /**
     * Create an equality row between variableA and variableB.
     *
     * @param variableA the first variable
     * @param variableB the var to connect to the first
     * @param margin the margin between the two
     * @param withError if true, adds an error variable
     * @return the solver row
     */
    public static SolverRow createEqualityRow(LinearSolver solver, SolverVariable variableA, SolverVariable variableB, int margin, boolean withError) {
        // The row is returned without being added to the system.
        SolverRow row = solver.createRow();
        row.setTwoVariables(variableA, variableB, margin);
        if (withError) {
            solver.addSingleError(row, 1);
        }
        return row;
    }

    /**
     * Create a row with the coefficients -1 for variableA, 1 - gap for
     * variableB and gap for variableC.
     *
     * @param variableA the interpolated variable
     * @param variableB the start of the interpolation
     * @param variableC the end of the interpolation
     * @param gap the interpolation factor
     * @param withError add a pair of error variables if true
     * @return the solver row
     */
    public static SolverRow createInterpolationRow(LinearSolver solver, SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, float gap, boolean withError) {
        SolverRow row = solver.createRow();
        // The error pair is set before the coefficients, and its strength is left as created.
        if (withError) {
            SolverVariable e1 = solver.createErrorVariable();
            SolverVariable e2 = solver.createErrorVariable();
            row.setEqualPair(e1, e2);
        }
        // e.g. gap 0.25 gives -1 for A, 0.75 for B and 0.25 for C.
        row.variables.put(variableA, -1f);
        row.variables.put(variableB, 1f - gap);
        row.variables.put(variableC, gap);
        return row;
    }

    /**
     * Create a constraint row from variableA, variableB and a new slack
     * variable, built with setThreeVariables.
     *
     * @param variableA the first variable
     * @param variableB the second variable
     * @param margin the margin between the two
     * @param withError if true, adds an error variable weighted by the
     *                  negated slack coefficient
     * @return the solver row
     */
    public static SolverRow createLowerSlackRow(LinearSolver solver, SolverVariable variableA, SolverVariable variableB, int margin, boolean withError) {
        // The slack is created before the row, so it takes a lower id than any error variable
        // added later.
        SolverVariable slack = solver.createSlackVariable();
        SolverRow row = solver.createRow();
        row.setThreeVariables(variableA, variableB, slack, margin);
        if (withError) {
            // The sign is the slack's coefficient negated and truncated to int, e.g. 1.0 gives -1.
            // A coefficient between -1 and 1 gives 0.
            solver.addSingleError(row, (int)(row.variables.get(slack) * -1f));
        }
        return row;
    }

    /**
     * Create a constraint row from variableA, variableB and a new slack
     * variable, built with setThreeVariablesInverse.
     *
     * @param variableA the first variable
     * @param variableB the second variable
     * @param margin the margin between the two
     * @param withError if true, adds an error variable weighted by the
     *                  negated slack coefficient
     * @return the solver row
     */
    public static SolverRow createGreaterSlackRow(LinearSolver solver, SolverVariable variableA, SolverVariable variableB, int margin, boolean withError) {
        SolverVariable slack = solver.createSlackVariable();
        SolverRow row = solver.createRow();
        row.setThreeVariablesInverse(variableA, variableB, slack, margin);
        if (withError) {
            solver.addSingleError(row, (int)(row.variables.get(slack) * -1f));
        }
        return row;
    }

    public static SolverRow createCenteredRow(LinearSolver solver, SolverVariable variableA, SolverVariable variableB, int marginA, float bias, SolverVariable variableC, SolverVariable variableD, int marginB, boolean withError) {
        SolverRow row = solver.createRow();
        row.setCentered(variableA, variableB, marginA, bias, variableC, variableD, marginB);
        if (withError) {
            SolverVariable e1 = solver.createErrorVariable();
            SolverVariable e2 = solver.createErrorVariable();
            e1.strength = 4;
            e2.strength = 4;
            row.setEqualPair(e1, e2);
        }
        return row;
    }

}
