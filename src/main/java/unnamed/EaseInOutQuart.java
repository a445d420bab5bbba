/*
 * Quintic ease-in-out over half-durations. The first half is change/2·t⁵, and the second is
 * change/2·((t−2)⁵ + 2). At t = d, shifted is 0, which gives start + change.
 */
package unnamed;

public final class EaseInOutQuart extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if((time /= duration / 2.0F) < 1.0F) {
            result = time * (change / 2.0f * time * time * time * time) + start;
        } else {
            float shifted = time - 2.0f;
            result = (shifted * (shifted * shifted * shifted * shifted) + 2.0f) * (change / 2.0f) + start;
        }

        return result;
    }
}
