package unnamed;

/**
 * A clean in progress, as CleanActivity keeps it.
 */
public final class CleanTask {
}
