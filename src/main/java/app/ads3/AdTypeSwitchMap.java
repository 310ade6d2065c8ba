/*
 * Fills a zero-based switch table for AdPlacementType: ordinal 4 maps to case 1, ordinal 1 maps to
 * case 2, and every other ordinal stays 0.
 */
package app.ads3;

import app.ads.AdPlacementType;

public abstract class AdTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AdPlacementType.values().length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
