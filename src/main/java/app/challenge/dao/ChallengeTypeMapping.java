/*
 * Lookup table indexed by ChallengeType ordinal: PHOTO maps to 1, VIDEO to 2, any other constant
 * stays 0. Catching NoSuchFieldError keeps class initialisation from failing if a constant is
 * absent at run time.
 */
package app.challenge.dao;

import com.evnelia.color.challenge.domain.model.ChallengeType;

public abstract class ChallengeTypeMapping {
    public static final int[] $SwitchMap$com$draw$color$challenge$domain$model$ChallengeType = new int[ChallengeType.values().length];

    static {
        try {
            $SwitchMap$com$draw$color$challenge$domain$model$ChallengeType[ChallengeType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draw$color$challenge$domain$model$ChallengeType[ChallengeType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
