package unnamed;

/**
 * An anchor that owns one solver variable, made on demand.
 */
public class VariableHolder {
    SolverVariable variable;

    public void createVariable() {
        variable = new SolverVariable(SolverVariableType.UNRESTRICTED);
    }
}
