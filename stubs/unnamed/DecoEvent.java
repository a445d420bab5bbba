/* Stand-in for the DecoView chart library: the obfuscated name of its event builder (h series index, c delay, n listener). */
package unnamed;

public class DecoEvent {
    public final float endPosition;
    public int h;
    public long c;
    public AnimationCallback n;

    public DecoEvent(float endPosition) {
        this.endPosition = endPosition;
    }

    public DecoEvent a() {
        return this;
    }

    public DecoEvent b() {
        return this;
    }
}
