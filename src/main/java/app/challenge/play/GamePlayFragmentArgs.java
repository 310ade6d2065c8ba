/*
 * Carries the two navigation arguments a game-play screen needs, a level and a stage, both
 * required and non-null. fromBundle checks them and unpacks them from a Bundle. equals, hashCode
 * and toString treat the pair as one value, so two instances built from equal arguments compare
 * equal.
 */
package app.challenge.play;

import android.os.Bundle;
import android.os.Parcelable;

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel;
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage;

import java.io.Serializable;

import navargs.BundleArgs;

import kotlin.jvm.internal.Intrinsics;

public final class GamePlayFragmentArgs implements androidx.navigation.NavArgs {
    public final BrainGymLevel level;
    public final BrainGymStage stage;

    public GamePlayFragmentArgs(BrainGymLevel brainGymLevel, BrainGymStage brainGymStage) {
        this.level = brainGymLevel;
        this.stage = brainGymStage;
    }

    /**
     * Checks run in a fixed order, level first and then stage, so a bundle missing both reports
     * only the missing level. Each argument must be present, its type must be Parcelable or
     * Serializable, and its value must be non-null; any failed check throws instead of falling
     * back to a default.
     */
    public static final GamePlayFragmentArgs fromBundle(Bundle bundle) {
        // Presence of level is checked through BundleArgs, while stage below is checked with
        // bundle.containsKey directly.
        if (!BundleArgs.containsArgument(bundle, "bundle", GamePlayFragmentArgs.class, "level")) {
            throw new IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(BrainGymLevel.class) || Serializable.class.isAssignableFrom(BrainGymLevel.class)) {
            // Bundle.get returns an untyped value; the cast throws ClassCastException if the key
            // holds some other type.
            BrainGymLevel brainGymLevel = (BrainGymLevel) bundle.get("level");
            if (brainGymLevel == null) {
                throw new IllegalArgumentException("Argument \"level\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("stage")) {
                throw new IllegalArgumentException("Required argument \"stage\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BrainGymStage.class) || Serializable.class.isAssignableFrom(BrainGymStage.class)) {
                BrainGymStage brainGymStage = (BrainGymStage) bundle.get("stage");
                if (brainGymStage != null) {
                    return new GamePlayFragmentArgs(brainGymLevel, brainGymStage);
                }
                throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(BrainGymStage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new UnsupportedOperationException(BrainGymLevel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamePlayFragmentArgs)) {
            return false;
        }
        GamePlayFragmentArgs gamePlayFragmentArgs = (GamePlayFragmentArgs) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.level, gamePlayFragmentArgs.level) && Intrinsics.areEqual(this.stage, gamePlayFragmentArgs.stage);
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * level + stage; for example, a level hash of 2 and a stage hash of 5
        // give 67.
        return this.stage.hashCode() + (this.level.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GamePlayFragmentArgs(level=");
        builder.append(this.level);
        builder.append(", stage=");
        builder.append(this.stage);
        builder.append(')');
        return builder.toString();
    }
}
