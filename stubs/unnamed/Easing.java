/* Stand-in for the DecoView chart library: the obfuscated name of its chart styles; a is the donut. */
package unnamed;

public enum Easing {
    a
}
