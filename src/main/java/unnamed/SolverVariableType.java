package unnamed;

/**
 * The kinds of solver variable.
 */
public final class SolverVariableType {
    public static final int UNRESTRICTED = 0;
    public static final int GOAL = 1;
    public static final int SLACK = 2;
    public static final int ERROR = 3;
}
