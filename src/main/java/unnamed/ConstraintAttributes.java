/*
 * Holds one view's constraint, margin, size and appearance values as public fields, with starting
 * values set by the private constructor. clone makes a field-by-field copy into a new instance.
 * applyTo writes the layout-related subset onto a ConstraintLayoutParams and then validates it. A
 * copy therefore shares nothing with its source except the dimensionRatio String, which cannot be
 * changed anyway.
 */
package unnamed;

import android.os.Build;

final class ConstraintAttributes {
    public float alpha;
    public int baselineMargin;
    public int baselineToBaseline;
    public int bottomMargin;
    public int bottomToBottom;
    public int bottomToTop;
    public int circleConstraint;
    public float circleAngle;
    public int circleRadius;
    public int endGone;
    public int endMargin;
    public int endToEnd;
    public int endToStart;
    public float elevation;
    public int goneBaselineMargin;
    public int goneBottomMargin;
    public int goneEndMargin;
    public int goneStartMargin;
    public int goneTopMargin;
    public int height;
    public float horizontalChainStyle;
    public float horizontalBias;
    public int horizontalWeight;
    /**
     * Starts false and is carried over by clone, but applyTo never writes it.
     */
    public boolean isMarked;
    public int leftMargin;
    public int leftToLeft;
    public int leftToRight;
    /**
     * matchWidth, matchHeight, wrapWidth and wrapHeight start at -1 and are cloned, but applyTo
     * leaves them out of params.
     */
    public int matchHeight;
    public int matchWidth;
    public float pivotX;
    public float pivotY;
    /**
     * rotation, the translations, scales and pivots, alpha, elevation, transitionAlpha, visibility
     * and applyElevation are set and cloned here, but applyTo does not write any of them.
     */
    public float rotation;
    public float scaleX;
    public float scaleY;
    public int startGone;
    /**
     * Unlike the other margins, startMargin and endMargin reach params only through setMarginStart
     * and setMarginEnd, and only on API 17 or later.
     */
    public int startMargin;
    public int startToEnd;
    public int startToStart;
    public int topMargin;
    public int topToBottom;
    public int topToTop;
    public float transitionAlpha;
    public float translationX;
    public float translationY;
    public float verticalChainStyle;
    public float verticalBias;
    public int verticalChainWeight;
    public float verticalWeight;
    public int visibility;
    public int width;
    public int rightMargin;
    public int horizontalChainWeight;
    public boolean applyElevation;
    /**
     * Null by default. clone and applyTo hand on the same String reference rather than a new
     * string.
     */
    public String dimensionRatio;
    public int wrapHeight;
    public int wrapWidth;
    public int barrierDirection;
    public int guideBegin;
    public int guideEnd;
    public int guidePercent;

    /**
     * Sets every field's starting value. Constraint targets, margins, gone margins, circleRadius,
     * circleAngle, guide values, barrierDirection, horizontalWeight and both chain weights start
     * at -1. Both biases start at 0.5, and alpha and both scales start at 1. dimensionRatio starts
     * as null, and every remaining field is 0 or false, including verticalWeight, width and
     * height.
     */
    private ConstraintAttributes() {
        this.isMarked = false;
        this.width = 0;
        this.height = 0;
        this.leftToLeft = -1;
        this.leftToRight = -1;
        this.circleAngle = -1.0f;
        this.startToStart = -1;
        this.startToEnd = -1;
        this.endToStart = -1;
        this.endToEnd = -1;
        this.topToTop = -1;
        this.topToBottom = -1;
        this.bottomToTop = -1;
        this.bottomToBottom = -1;
        this.baselineToBaseline = -1;
        this.circleConstraint = -1;
        this.goneStartMargin = -1;
        this.goneEndMargin = -1;
        this.goneTopMargin = -1;
        this.horizontalBias = 0.5f;
        this.verticalBias = 0.5f;
        this.dimensionRatio = null;
        this.goneBottomMargin = -1;
        this.goneBaselineMargin = -1;
        this.circleRadius = -1;
        this.leftMargin = -1;
        this.rightMargin = -1;
        this.topMargin = -1;
        this.bottomMargin = -1;
        this.endMargin = -1;
        this.startMargin = -1;
        this.visibility = 0;
        this.matchWidth = -1;
        this.matchHeight = -1;
        this.wrapWidth = -1;
        this.wrapHeight = -1;
        this.baselineMargin = -1;
        this.horizontalWeight = -1;
        this.horizontalChainStyle = 0.0f;
        this.verticalChainStyle = 0.0f;
        this.endGone = 0;
        this.startGone = 0;
        this.alpha = 1.0f;
        this.applyElevation = false;
        this.rotation = 0.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.elevation = 0.0f;
        this.transitionAlpha = 0.0f;
        this.verticalWeight = 0.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.guidePercent = -1;
        this.verticalChainWeight = -1;
        this.horizontalChainWeight = -1;
        this.barrierDirection = -1;
    }

    /**
     * Builds a fresh instance and then overwrites every field with this object's value, so no
     * constructor default survives in the copy. super.clone is never called, so the class needs no
     * Cloneable. A field added to the class must also be copied here, or the copy silently keeps
     * that field's constructor default.
     */
    @Override
    public final Object clone() {
        ConstraintAttributes obj = new ConstraintAttributes();
        obj.isMarked = isMarked;
        obj.width = width;
        obj.height = height;
        obj.leftToLeft = leftToLeft;
        obj.leftToRight = leftToRight;
        obj.circleAngle = circleAngle;
        obj.startToStart = startToStart;
        obj.startToEnd = startToEnd;
        obj.endToStart = endToStart;
        obj.endToEnd = endToEnd;
        obj.topToTop = topToTop;
        obj.topToBottom = topToBottom;
        obj.bottomToTop = bottomToTop;
        obj.bottomToBottom = bottomToBottom;
        obj.baselineToBaseline = baselineToBaseline;
        obj.circleConstraint = circleConstraint;
        obj.goneStartMargin = goneStartMargin;
        obj.goneEndMargin = goneEndMargin;
        obj.goneTopMargin = goneTopMargin;
        obj.horizontalBias = horizontalBias;
        obj.verticalBias = verticalBias;
        obj.dimensionRatio = dimensionRatio;
        obj.goneBottomMargin = goneBottomMargin;
        obj.goneBaselineMargin = goneBaselineMargin;
        obj.horizontalBias = horizontalBias;
        obj.horizontalBias = horizontalBias;
        obj.horizontalBias = horizontalBias;
        obj.horizontalBias = horizontalBias;
        obj.horizontalBias = horizontalBias;
        obj.circleRadius = circleRadius;
        obj.leftMargin = leftMargin;
        obj.rightMargin = rightMargin;
        obj.topMargin = topMargin;
        obj.bottomMargin = bottomMargin;
        obj.endMargin = endMargin;
        obj.startMargin = startMargin;
        obj.visibility = visibility;
        obj.matchWidth = matchWidth;
        obj.matchHeight = matchHeight;
        obj.wrapWidth = wrapWidth;
        obj.wrapHeight = wrapHeight;
        obj.baselineMargin = baselineMargin;
        obj.horizontalWeight = horizontalWeight;
        obj.horizontalChainStyle = horizontalChainStyle;
        obj.verticalChainStyle = verticalChainStyle;
        obj.endGone = endGone;
        obj.startGone = startGone;
        obj.alpha = alpha;
        obj.applyElevation = applyElevation;
        obj.rotation = rotation;
        obj.translationX = translationX;
        obj.translationY = translationY;
        obj.scaleX = scaleX;
        obj.scaleY = scaleY;
        obj.pivotX = pivotX;
        obj.pivotY = pivotY;
        obj.elevation = elevation;
        obj.transitionAlpha = transitionAlpha;
        obj.verticalWeight = verticalWeight;
        obj.guideBegin = guideBegin;
        obj.guideEnd = guideEnd;
        obj.guidePercent = guidePercent;
        obj.verticalChainWeight = verticalChainWeight;
        obj.horizontalChainWeight = horizontalChainWeight;
        obj.barrierDirection = barrierDirection;
        return obj;
    }

    /**
     * Copies the constraint targets, margins, gone margins, biases, weights, chain styles, guide
     * and barrier values, circle values and size into params.
     */
    public final void applyTo(ConstraintLayoutParams params) {
        params.startToStart = startToStart;
        params.startToEnd = startToEnd;
        params.endToStart = endToStart;
        params.endToEnd = endToEnd;
        params.topToTop = topToTop;
        params.topToBottom = topToBottom;
        params.bottomToTop = bottomToTop;
        params.bottomToBottom = bottomToBottom;
        params.baselineToBaseline = baselineToBaseline;
        params.circleConstraint = circleConstraint;
        params.goneStartMargin = goneStartMargin;
        params.goneEndMargin = goneEndMargin;
        params.goneTopMargin = goneTopMargin;
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        params.topMargin = topMargin;
        params.bottomMargin = bottomMargin;
        params.horizontalWeight = horizontalWeight;
        params.verticalWeight = verticalWeight;
        params.baselineMargin = baselineMargin;
        params.horizontalBias = horizontalBias;
        params.verticalBias = verticalBias;
        params.dimensionRatio = dimensionRatio;
        params.goneBottomMargin = goneBottomMargin;
        params.goneBaselineMargin = goneBaselineMargin;
        params.horizontalChainStyle = horizontalChainStyle;
        params.verticalChainStyle = verticalChainStyle;
        params.startGone = startGone;
        params.endGone = endGone;
        params.guideBegin = guideBegin;
        params.guideEnd = guideEnd;
        params.guidePercent = guidePercent;
        params.verticalChainWeight = verticalChainWeight;
        params.horizontalChainWeight = horizontalChainWeight;
        params.barrierDirection = barrierDirection;
        params.circleRadius = circleRadius;
        params.circleAngle = circleAngle;
        params.leftToLeft = leftToLeft;
        params.leftToRight = leftToRight;
        params.width = width;
        params.height = height;
        // Below API 17 this step is skipped, and params keeps whatever start and end margins it
        // already had.
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginStart(startMargin);
            params.setMarginEnd(endMargin);
        }
        // Runs last so it sees every value written above.
        params.validate();
    }
}
