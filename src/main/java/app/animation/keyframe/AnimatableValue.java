/*
 * Contract for values that build a keyframe animation, expose raw keyframes and report whether
 * they are static.
 */
package app.animation.keyframe;

import java.util.List;

public interface AnimatableValue {
    l8.e_2 createKeyframes();

    List getKeyframes();

    boolean isStatic();
}
