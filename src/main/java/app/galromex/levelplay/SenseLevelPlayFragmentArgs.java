/*
 * Holds three navigation arguments and converts them to and from a Bundle under the keys topicId,
 * levelId and isRecord, with equality and hashing by value.
 */
package app.galromex.levelplay;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SenseLevelPlayFragmentArgs implements NavArgs {

    public final int levelId;
    public final boolean isRecord;
    public final String topicId;

    public SenseLevelPlayFragmentArgs(String str, int i, boolean z) {
        this.topicId = str;
        this.levelId = i;
        this.isRecord = z;
    }

    public static final SenseLevelPlayFragmentArgs fromBundle(Bundle bundle) {
        String str;
        int i;
        // Sets the loader the bundle uses when it unparcels its contents, before any key is read.
        bundle.setClassLoader(SenseLevelPlayFragmentArgs.class.getClassLoader());
        boolean z = false;
        // A missing key falls back to a default: topicId null, levelId 0, isRecord false.
        if (bundle.containsKey("topicId")) {
            str = bundle.getString("topicId");
        } else {
            str = null;
        }
        if (bundle.containsKey("levelId")) {
            i = bundle.getInt("levelId");
        } else {
            i = 0;
        }
        if (bundle.containsKey("isRecord")) {
            z = bundle.getBoolean("isRecord");
        }
        return new SenseLevelPlayFragmentArgs(str, i, z);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes every field, a null topicId included, so fromBundle on the result gives an equal
        // object.
        bundle.putString("topicId", this.topicId);
        bundle.putInt("levelId", this.levelId);
        bundle.putBoolean("isRecord", this.isRecord);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SenseLevelPlayFragmentArgs)) {
            return false;
        }
        SenseLevelPlayFragmentArgs senseLevelPlayFragmentArgs = (SenseLevelPlayFragmentArgs) other;
        // areEqual compares topicId null-safely, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.topicId, senseLevelPlayFragmentArgs.topicId) || this.levelId != senseLevelPlayFragmentArgs.levelId || this.isRecord != senseLevelPlayFragmentArgs.isRecord) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.topicId;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // Combines the fields with multiplier 31: topicId null, levelId 2 and isRecord false give
        // (0 * 31 + 2) * 31 + 1237 = 1299, as Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(this.isRecord) + ((Integer.hashCode(this.levelId) + i * 31) * 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, SenseLevelPlayFragmentArgs(topicId=null, levelId=2,
        // isRecord=false).
        StringBuilder sb = new StringBuilder("SenseLevelPlayFragmentArgs(topicId=");
        sb.append(this.topicId);
        sb.append(", levelId=");
        sb.append(this.levelId);
        sb.append(", isRecord=");
        sb.append(this.isRecord);
        sb.append(')');
        return sb.toString();
    }
}
