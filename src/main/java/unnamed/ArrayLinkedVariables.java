/*
 * Stores a row's sparse coefficients as a map from variable id to float. The map is a singly
 * linked list threaded through three parallel arrays: variables holds ids, values holds
 * coefficients and nextIndexes links the slots, with the walk starting at head. Entries stay in
 * ascending id order because put and add insert each new entry after the last node with a smaller
 * id. put and add create or update entries. remove, or a sum of zero, unlinks an entry and
 * detaches the owner row from its variable through cache.slots. updateFromRow substitutes another
 * row's definition of its pivot into this list.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinkedVariables {
    /**
     * Row passed to removeFromRow whenever an entry leaves this list.
     */
    private final SolverRow owner;
    /**
     * Resolves a stored id back to its SolverVariable through cache.slots, which is indexed
     * directly by id.
     */
    final ScanRegistry cache;
    /**
     * Count of linked entries; every walk stops after size steps even if nextIndexes would
     * continue.
     */
    int size = 0;
    private int capacity = 8;

    private SolverVariable candidate = null;
    /**
     * A -1 in variables marks a slot freed by remove, and a -1 in nextIndexes ends the list.
     */
    int[] variables = new int[capacity];
    int[] nextIndexes = new int[capacity];
    float[] values = new float[capacity];
    /**
     * -1 means the list is empty; the next put or add then restarts it at slot 0.
     */
    int head = -1;
    int tail = -1;
    /**
     * Set once the arrays fill up; while it is set, tail names the slot freed last instead of the
     * append point.
     */
    boolean full = false;

    ArrayLinkedVariables(final SolverRow owner, final ScanRegistry cache) {
        this.owner = owner;
        this.cache = cache;
    }

    /**
     * Sets variable's coefficient and replaces any old value; a value of exactly 0 removes the
     * entry instead of storing it.
     */
    public final void put(final SolverVariable variable, final float value) {
        if (value == 0.0f) {
            remove(variable);
        } else if (head != -1) {
            int current = head;
            int previous = -1;
            int i = 0;

            while (current != -1 && i < size) {
                if (variables[current] == variable.id) {
                    values[current] = value;
                    return;
                }

                // Because the list is sorted, previous ends on the last node with a smaller id,
                // which is the node the new entry must follow; -1 makes the new entry the head.
                if (variables[current] < variable.id) {
                    previous = current;
                }
                current = nextIndexes[current];
                i++;
            }

            // The slot is chosen in this order: the slot after tail while appending, the freed
            // tail slot when full, then the first -1 slot found by a scan, and otherwise growth.
            int available = tail + 1;
            if (full) {
                if (variables[tail] == -1) {
                    available = tail;
                } else {
                    available = variables.length;
                }
            }

            // find where is available
            if (available >= variables.length && (size < variables.length)) {
                for (i = 0; i < variables.length; i++) {
                    if (variables[i] == -1) {
                        available = i;
                        break;
                    }
                }
            }

            // For example, with all 8 slots used, available is 8 and capacity becomes 16. The
            // arrays are copied, the entry lands in slot 8, and tail ends at 8.
            if (available >= variables.length) {
                available = variables.length;
                capacity *= 2;
                full = false;
                tail = available - 1;
                values = Arrays.copyOf(values, capacity);
                variables = Arrays.copyOf(variables, capacity);
                nextIndexes = Arrays.copyOf(nextIndexes, capacity);
            }

            variables[available] = variable.id;
            values[available] = value;

            if (previous != -1) {
                nextIndexes[available] = nextIndexes[previous];
                nextIndexes[previous] = available;
            } else {
                nextIndexes[available] = head;
                head = available;
            }

            size++;
            if (!full) {
                tail++;
            }

            // full stays set after removals; only growth clears it. As in add, tail is clamped to
            // the last slot once it reaches the length.
            if (size >= variables.length) {
                full = true;
            }
            if (tail >= variables.length) {
                full = true;
                tail = variables.length - 1;
            }
        } else {
            // An empty list always restarts at slot 0, whatever value tail holds.
            head = 0;
            values[head] = value;
            variables[head] = variable.id;
            nextIndexes[head] = -1;
            size++;
            if (!full) {
                tail++;
            }
        }
    }

    /**
     * Adds value to variable's coefficient and creates the entry when it is absent; a value of 0
     * is ignored, and a sum of exactly 0 unlinks the entry.
     */
    public final void add(final SolverVariable variable, final float value) {
        int tailIndex;
        if (value != 0.0f) {
            if (head != -1) {
                int current = head;
                int lastName = 0;
                int count = -1;

                while (current != -1 && lastName < size) {
                    tailIndex = variables[current];
                    if (tailIndex == variable.id) {
                        values[current] += value;

                        // For example, 1.5 plus -1.5 gives 0, so the node is unlinked from its
                        // predecessor or from head, and size drops by one.
                        if (values[current] == 0.0f) {
                            if (current == head) {
                                head = nextIndexes[current];
                            } else {
                                nextIndexes[count] = nextIndexes[current];
                            }
                            // Detach this row from the variable
                            cache.slots[tailIndex].removeFromRow(owner);

                            if (full) {
                                tail = current;
                            }

                            size--;
                        }
                        return;
                    }

                    if (variables[current] < variable.id) {
                        count = current;
                    }
                    current = nextIndexes[current];
                    lastName++;
                }

                // Slot choice and growth follow the same steps as in put.
                tailIndex = tail + 1;

                if (full) {
                    if (variables[tail] == -1) {
                        tailIndex = tail;
                    } else {
                        tailIndex = variables.length;
                    }
                }

                if (tailIndex >= variables.length && (size < variables.length)) {
                    for (lastName = 0; lastName < variables.length; lastName++) {
                        if (variables[lastName] == -1) {
                            tailIndex = lastName;
                            break;
                        }
                    }
                }

                if (tailIndex >= variables.length) {
                    tailIndex = variables.length;
                    capacity *= 2;
                    full = false;

                    tail = tailIndex - 1;
                    values = Arrays.copyOf(values, capacity);
                    variables = Arrays.copyOf(variables, capacity);
                    nextIndexes = Arrays.copyOf(nextIndexes, capacity);
                }

                variables[tailIndex] = variable.id;
                values[tailIndex] = value;

                if (count != -1) {
                    nextIndexes[tailIndex] = nextIndexes[count];
                    nextIndexes[count] = tailIndex;
                } else {
                    nextIndexes[tailIndex] = head;
                    head = tailIndex;
                }
                size++;

                if (!full) {
                    tail++;
                }

                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length - 1;
                }
            } else {
                head = 0;
                values[head] = value;
                variables[head] = variable.id;
                nextIndexes[head] = -1;
                size++;

                if (!full) {
                    tail++;
                }
            }
        }
    }

    /**
     * Unlinks variable's entry and returns its old coefficient, or 0 when the variable is absent
     * or the list is empty.
     */
    public final float remove(final SolverVariable variable) {
        // candidate is cleared even when the variable has no entry.
        if (candidate == variable) {
            candidate = null;
        }
        if (head == -1) {
            return 0.0f;
        }

        int current = head;
        int counter = 0;
        // count trails current by one node, so the predecessor's link can skip over the removed
        // node.
        int count = -1;
        while (current != -1 && counter < size) {
            final int tailIndex = variables[current];
            if (tailIndex == variable.id) {
                if (current == head) {
                    head = nextIndexes[current];
                } else {
                    nextIndexes[count] = nextIndexes[current];
                }

                // Detach this row from the variable
                cache.slots[tailIndex].removeFromRow(owner);

                size--;
                // Marking the slot -1 lets a later put or add reuse it through the free-slot scan.
                variables[current] = -1;
                if (full) {
                    tail = current;
                }
                return values[current];
            }
            count = current;
            current = nextIndexes[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Replaces each entry for source.pivot with source's own entries scaled by that entry's
     * coefficient, and adds source.constant times the coefficient to target.constant.
     */
    final void updateFromRow(final SolverRow target, final SolverRow source) {
        int rootVariableValue;
        float amount;

        int current = head;
        int lastName = 0;
        while (current != -1 && lastName < size) {
            if (variables[current] == source.pivot.id) {
                // For example, a pivot coefficient of 2, with source entries x:1 and y:-1 and a
                // constant of 3, adds x:2 and y:-2 here and adds 6 to target.constant.
                amount = values[current];
                remove(source.pivot);
                final ArrayLinkedVariables definition = source.variables;

                int n = definition.head;
                int i = 0;
                while (n != -1 && i < definition.size) {
                    rootVariableValue = definition.variables[n];
                    add(this.cache.slots[rootVariableValue], definition.values[n] * amount);
                    n = definition.nextIndexes[n];
                    i++;
                }
                target.constant += source.constant * amount;
                source.pivot.removeFromRow(target);

                // add and remove relink the list, so the walk restarts at head instead of
                // following a link that may have changed.
                current = head;
                lastName = 0;
            } else {
                current = nextIndexes[current];
                lastName++;
            }
        }

    }

    /**
     * Returns the variable at position index in list order, counting from 0, or null when index is
     * past the end.
     */
    final SolverVariable getVariable(final int index) {
        int counter = 0;
        int index2 = head;
        while (index2 != -1 && counter < size) {
            if (counter == index) {
                return cache.slots[variables[index2]];
            }
            index2 = nextIndexes[index2];
            counter++;
        }
        return null;
    }

    /**
     * Same walk as getVariable, but it returns 0 when index is past the end.
     */
    final float getValueAt(final int index) {
        int counter = 0;
        int index2 = head;
        while (index2 != -1 && counter < size) {
            if (counter == index) {
                return values[index2];
            }
            index2 = nextIndexes[index2];
            counter++;
        }
        return 0;
    }

    /**
     * Returns variable's coefficient, or 0 when it has no entry, so an absent entry and a zero
     * read the same.
     */
    public final float get(final SolverVariable variable) {
        int index = head;
        int counter = 0;
        while (index != -1 && counter < size) {
            if (variables[index] == variable.id) {
                return values[index];
            }
            index = nextIndexes[index];
            counter++;
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Appends " -> value : variable" for each entry in list order; an empty list yields no
        // text.
        String referenceName = "";
        int element = head;
        int lastName = 0;
        while (element != -1 && lastName < size) {
            referenceName += " -> ";
            referenceName += values[element] + " : ";
            referenceName += cache.slots[variables[element]];
            element = nextIndexes[element];
            lastName++;
        }
        return referenceName;
    }
}
