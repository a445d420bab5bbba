/* Stand-in for the DecoView chart library: the obfuscated name of its event builder. */
package unnamed;

public class DecoEvent {
    public final float endPosition;
    public int index;
    public long delay;
    public AnimationCallback listener;

    public DecoEvent(float endPosition) {
        this.endPosition = endPosition;
    }

    public DecoEvent a() {
        return this;
    }

    public DecoEvent build() {
        return this;
    }
}
