/*
 * Supplies a hint as a CharSequence through getHint.
 */
package unnamed;

public interface HintProvider {
    CharSequence getHint();
}
