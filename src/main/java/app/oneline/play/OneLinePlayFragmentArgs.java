/*
 * Carries the two navigation arguments of the one-line play screen, a level id and a record flag,
 * between an Android Bundle and an immutable value object. fromBundle and toBundle use the same
 * keys, "levelId" and "isRecord", so a round trip returns an equal object.
 */
package app.oneline.play;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OneLinePlayFragmentArgs implements NavArgs {
    public final int levelId;
    public final boolean isRecord;

    public OneLinePlayFragmentArgs(int levelId, boolean isRecord) {
        this.levelId = levelId;
        this.isRecord = isRecord;
    }

    /**
     * Missing keys fall back to level 0 and false instead of failing, so an empty bundle yields
     * OneLinePlayFragmentArgs(levelId=0, isRecord=false).
     */
    public static final OneLinePlayFragmentArgs fromBundle(Bundle bundle) {
        int levelId;
        bundle.setClassLoader(OneLinePlayFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("levelId")) {
            levelId = bundle.getInt("levelId");
        } else {
            levelId = 0;
        }
        return new OneLinePlayFragmentArgs(levelId, bundle.containsKey("isRecord") ? bundle.getBoolean("isRecord") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneLinePlayFragmentArgs)) {
            return false;
        }
        OneLinePlayFragmentArgs oneLinePlayFragmentArgs = (OneLinePlayFragmentArgs) obj;
        return this.levelId == oneLinePlayFragmentArgs.levelId && this.isRecord == oneLinePlayFragmentArgs.isRecord;
    }

    @Override
    public final int hashCode() {
        // Combines both fields so equal args hash equally; for levelId 2 and isRecord true it
        // gives 2*31 + 1231 = 1293.
        return Boolean.hashCode(this.isRecord) + (Integer.hashCode(this.levelId) * 31);
    }

    @Override
    public final String toString() {
        return "OneLinePlayFragmentArgs(levelId=" + this.levelId + ", isRecord=" + this.isRecord + ')';
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("levelId", this.levelId);
        bundle.putBoolean("isRecord", this.isRecord);
        return bundle;
    }
}
