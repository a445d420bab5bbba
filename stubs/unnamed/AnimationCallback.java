/* Stand-in for the DecoView chart library: the obfuscated name of its event-end listener. */
package unnamed;

public interface AnimationCallback {
    void onAnimationEnd();
}
