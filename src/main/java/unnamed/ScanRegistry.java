/*
 * Holds two object pools and a fixed array of 32 SolverVariable slots, all created with each
 * instance.
 */
package unnamed;

public final class ScanRegistry {
    ObjectPool<SolverRow> listeners = new SimpleObjectPool<>();
    ObjectPool<SolverVariable> tasks = new SimpleObjectPool<>();
    SolverVariable[] slots = new SolverVariable[32];
}
