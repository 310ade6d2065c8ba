/*
 * Animates a point from two independent float keyframe sets, one per axis, and combines their
 * animations into a single p_2.
 */
package app.animation.keyframe;

import java.util.List;

import l8.i_2;
import l8.p_2;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final AnimatableFloatKeyframes xAnimatable;
    public final AnimatableFloatKeyframes yAnimatable;

    public SplitDimensionPathValue(AnimatableFloatKeyframes animatableFloatValueX, AnimatableFloatKeyframes animatableFloatValueY) {
        this.xAnimatable = animatableFloatValueX;
        this.yAnimatable = animatableFloatValueY;
    }

    @Override
    public final l8.e_2 createKeyframes() {
        // The casts to i_2 below hold because AnimatableFloatKeyframes.a always returns an i_2.
        l8.e_2 xAnimation = this.xAnimatable.a();
        l8.e_2 yAnimation = this.yAnimatable.a();
        return new p_2((i_2) xAnimation, (i_2) yAnimation);
    }

    @Override
    public final List getKeyframes() {
        // Keyframes live in the two per-axis holders, so there is no single list to return.
        // Callers must use createKeyframes instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes report static through c().
        return this.xAnimatable.c() && this.yAnimatable.c();
    }
}
