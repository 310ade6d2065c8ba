/*
 * Holds a keyframe list passed to the base class and, on request, builds an i_2 animation over
 * that same list.
 */
package app.animation.keyframe;

import java.util.ArrayList;
import java.util.List;

import l8.i_2;

import s0.g_2;

public final class AnimatableFloatKeyframes extends g_2 {
    public AnimatableFloatKeyframes(ArrayList arrayList) {
        super(arrayList, 5);
    }

    @Override
    public final l8.e_2 a() {
        return new i_2((List) this.d);
    }
}
