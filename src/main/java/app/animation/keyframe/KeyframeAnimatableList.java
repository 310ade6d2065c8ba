/*
 * Holds a keyframe list plus an integer keyframeType that selects which l8 animation class a()
 * builds and which u9 object f() returns. The ArrayList constructor fixes the type at 1 and
 * rewrites each keyframe in place, so that its start and end p8.c_2 values share one set of stop
 * positions.
 */
package app.animation.keyframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l8.f_2;
import l8.j_2;
import l8.k_2;
import l8.o_2;
import l8.r_2;

import s0.g_2;

import u9.l_2;

public final class KeyframeAnimatableList extends g_2 {
    public final int keyframeType;

    public KeyframeAnimatableList(int keyframeType) {
        super(6);
        this.keyframeType = keyframeType;
    }

    public KeyframeAnimatableList(List list, int keyframeType) {
        super(list, 5);
        this.keyframeType = keyframeType;
    }

    /**
     * Mutates the caller's list in place. A keyframe with a null start or end value, or with equal
     * stop counts, is stored back unchanged.
     */
    public KeyframeAnimatableList(ArrayList list) {
        super(list, 5);
        keyframeType = 1;
        for (int i = 0; i < list.size(); i++) {
            v8.a_2 keyframe = (v8.a_2) list.get(i);
            p8.c_2 startValue = (p8.c_2) keyframe.b;
            p8.c_2 endValue = (p8.c_2) keyframe.c;
            // Start and end values with different stop counts are resampled onto the merged, de-duplicated stops.
            if (startValue != null && endValue != null && startValue.a.length != endValue.a.length) {
                float[] startPositions = startValue.a;
                int length = startValue.a.length;
                float[] endPositions = endValue.a;
                int totalLength = endPositions.length + length;
                float[] merged = new float[totalLength];
                System.arraycopy(startPositions, 0, merged, 0, startValue.a.length);
                int startLength = startValue.a.length;
                System.arraycopy(endPositions, 0, merged, startLength, endPositions.length);
                Arrays.sort(merged);
                // NaN never equals any float, so the first merged value is always kept. Example:
                // starts {0, 0.5, 1} and ends {0, 1} merge and sort to {0, 0, 0.5, 1, 1}, which
                // de-duplicates to {0, 0.5, 1}.
                float last = Float.NaN;
                int uniqueCount = 0;
                for (int j = 0; j < totalLength; j++) {
                    float value = merged[j];
                    if (value != last) {
                        merged[uniqueCount] = value;
                        uniqueCount++;
                        last = merged[j];
                    }
                }
                float[] positions = Arrays.copyOfRange(merged, 0, uniqueCount);
                // Both values are resampled through b onto the same positions, so the replacement
                // keyframe's start and end have matching lengths.
                keyframe = new v8.a_2(startValue.b(positions), endValue.b(positions));
            }
            list.set(i, keyframe);
        }
    }

    @Override
    public final l8.e_2 a() {
        // Types 1, 3 and 4 share j_2 and differ only in its second argument. Any value outside 0
        // to 5 falls through to r_2.
        switch (keyframeType) {
            case 0:
                return new f_2((List) this.d);
            case 1:
                return new j_2((List) this.d, 0);
            case 2:
                return new k_2((List) this.d);
            case 3:
                return new j_2((List) this.d, 1);
            case 4:
                return new j_2((List) this.d, 2);
            case 5:
                return new o_2((List) this.d);
            default:
                return new r_2((List) this.d);
        }
    }

    @Override
    public final u9.j_2 f() {
        switch (keyframeType) {
            case 0:
                return new u9.b_2(this);
            case 1:
                return new u9.f_2(this);
            default:
                return new l_2(this);
        }
    }
}
