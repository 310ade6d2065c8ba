/*
 * Bundles an optional composition, a position value, two keyframe lists and five float keyframe
 * holders into one object whose fields are fixed at construction, apart from the mutable
 * hasChanged flag. Its b_2 factory method builds no content, so the object serves only as a data
 * holder.
 */
package app.animation.keyframe;

import i8.i_2;
import i8.v_2;

import util.curve.b_2;

public final class AnimatableShapeData implements b_2 {
    public final AnimatableValue position;
    public final z4.b_2 composition;
    public boolean hasChanged = false;
    public final KeyframeAnimatableList firstList;
    public final AnimatableFloatKeyframes firstFloat;
    public final KeyframeAnimatableList secondList;
    public final AnimatableFloatKeyframes fourthFloat;
    public final AnimatableFloatKeyframes fifthFloat;
    public final AnimatableFloatKeyframes secondFloat;
    public final AnimatableFloatKeyframes thirdFloat;

    /**
     * Always returns null, so callers of the b_2 contract get no content object from this type.
     */
    @Override
    public final k8.c_2 a(v_2 drawableComposition, i_2 layer, q8.b_2 animatableShapeData) {
        return null;
    }

    /**
     * Every component is null here, so code reading these fields must null-check each one before
     * use.
     */
    public AnimatableShapeData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field declaration order: secondFloat and thirdFloat come before
     * fourthFloat and fifthFloat, so callers must pass them in this order.
     */
    public AnimatableShapeData(z4.b_2 composition, AnimatableValue position, KeyframeAnimatableList firstList, AnimatableFloatKeyframes firstFloat, KeyframeAnimatableList secondList, AnimatableFloatKeyframes secondFloat, AnimatableFloatKeyframes thirdFloat, AnimatableFloatKeyframes fourthFloat, AnimatableFloatKeyframes fifthFloat) {
        this.composition = composition;
        this.position = position;
        this.firstList = firstList;
        this.firstFloat = firstFloat;
        this.secondList = secondList;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.fourthFloat = fourthFloat;
        this.fifthFloat = fifthFloat;
    }
}
