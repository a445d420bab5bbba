/*
 * Quadratic ease-in-out over half-durations. The first half rises as change/2·t², and the second
 * mirrors it; at t = d/2 it gives start + change/2.
 */
package unnamed;

public final class EaseInOutQuad extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if((time /= duration / 2.0F) < 1.0F) {
            result = change / 2.0f * time * time + start;
        } else {
            result = ((time - 1.0F) * ((time - 1.0F) - 2.0F) - 1.0F) * (-change / 2.0f) + start;
        }

        return Float.valueOf(result);
    }
}
