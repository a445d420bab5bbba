/*
 * Holds a constraint-layout child's constraint ids, margins, guides, weights, biases and circle
 * settings as public fields, with UNSET (-1) for a value that is not set; validate maps start
 * constraints onto left ones.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Layout parameters of a constraint-layout child, as ConstraintAttributes fills them. -1 means unset.
 */
public class ConstraintLayoutParams extends ViewGroup.MarginLayoutParams {
    public static final int UNSET = -1;

    public int startToStart = UNSET;
    public int startToEnd = UNSET;
    public int endToStart = UNSET;
    public int endToEnd = UNSET;
    public int topToTop = UNSET;
    public int topToBottom = UNSET;
    public int bottomToTop = UNSET;
    public int bottomToBottom = UNSET;
    public int baselineToBaseline = UNSET;
    public int circleConstraint = UNSET;
    public int leftToLeft = UNSET;
    public int leftToRight = UNSET;
    public int goneStartMargin;
    public int goneEndMargin;
    public int goneTopMargin;
    public int goneBottomMargin;
    public int goneBaselineMargin;
    public int baselineMargin;
    public int startGone;
    public int endGone;
    public int guideBegin = UNSET;
    public int guideEnd = UNSET;
    /**
     * A float field, so UNSET is stored here as -1.0f.
     */
    public float guidePercent = UNSET;
    public float verticalChainWeight;
    public float horizontalChainWeight;
    public float horizontalWeight;
    public float verticalWeight;
    public int barrierDirection;
    public int circleRadius;
    /**
     * Both biases start at 0.5, not at UNSET.
     */
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public float horizontalChainStyle;
    public float verticalChainStyle;
    public float circleAngle;
    public String dimensionRatio;

    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }

    /** Resolves the start constraints onto the left ones where those are unset. */
    public void validate() {
        // Both left fields are copied only when both are unset, and they are copied even if start
        // is UNSET. For example, leftToLeft -1, leftToRight 4 and startToStart 2 stay -1 and 4.
        if (leftToLeft == UNSET && leftToRight == UNSET) {
            leftToLeft = startToStart;
            leftToRight = startToEnd;
        }
    }
}
