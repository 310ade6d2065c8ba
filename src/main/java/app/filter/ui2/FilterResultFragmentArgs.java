/*
 * Holds the three navigation arguments for the filter result screen and rebuilds them from a
 * Bundle. fromBundle checks tempPath, viralFilter and playTime in that order and throws on the
 * first one that is missing or null, so a Bundle must carry all three as non-null values. equals,
 * hashCode and toString all use the same three fields.
 */
package app.filter.ui2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.evnelia.color.challenge.domain.model.viral.ViralFilter;


import java.io.Serializable;

import navigation.BundleArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FilterResultFragmentArgs implements NavArgs {
    public final String tempPath;
    public final ViralFilter viralFilter;
    public final String playTime;

    /**
     * Only viralFilter is checked here; tempPath and playTime are checked only in fromBundle.
     */
    public FilterResultFragmentArgs(String tempPath, ViralFilter viralFilter, String playTime) {
        Intrinsics.checkNotNullParameter(viralFilter, "viralFilter");
        this.tempPath = tempPath;
        this.viralFilter = viralFilter;
        this.playTime = playTime;
    }

    /**
     * The order of the checks decides which error is reported. For example, a Bundle missing both
     * tempPath and playTime fails with the tempPath message.
     */
    public static final FilterResultFragmentArgs fromBundle(Bundle bundle) {
        // When containsArgument returns false, every other check is skipped and the final throw is
        // reached.
        if (BundleArgs.containsArgument(bundle, "bundle", FilterResultFragmentArgs.class, "tempPath")) {
            String string = bundle.getString("tempPath");
            // A key that is present with a null value is rejected separately from a missing key.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"tempPath\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("viralFilter")) {
                throw new IllegalArgumentException("Required argument \"viralFilter\" is missing and does not have an android:defaultValue");
            }
            // ViralFilter must be Parcelable or Serializable to be read back with bundle.get;
            // otherwise UnsupportedOperationException is thrown before the cast.
            if (!Parcelable.class.isAssignableFrom(ViralFilter.class) && !Serializable.class.isAssignableFrom(ViralFilter.class)) {
                throw new UnsupportedOperationException(ViralFilter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            ViralFilter viralFilter = (ViralFilter) bundle.get("viralFilter");
            if (viralFilter == null) {
                throw new IllegalArgumentException("Argument \"viralFilter\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("playTime")) {
                throw new IllegalArgumentException("Required argument \"playTime\" is missing and does not have an android:defaultValue");
            }
            // playTime is read as a String, and a present but null value falls through to the
            // throw below.
            String string2 = bundle.getString("playTime");
            if (string2 != null) {
                return new FilterResultFragmentArgs(string, viralFilter, string2);
            }
            throw new IllegalArgumentException("Argument \"playTime\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"tempPath\" is missing and does not have an android:defaultValue");
    }

    /**
     * The same reference returns true at once; otherwise all three fields must match, compared
     * null-safely through Intrinsics.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FilterResultFragmentArgs)) {
                return false;
            }
            FilterResultFragmentArgs filterResultFragmentArgs = (FilterResultFragmentArgs) obj;
            if (!Intrinsics.areEqual(this.tempPath, filterResultFragmentArgs.tempPath) || !Intrinsics.areEqual(this.viralFilter, filterResultFragmentArgs.viralFilter) || !Intrinsics.areEqual(this.playTime, filterResultFragmentArgs.playTime)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier hash over the same fields that equals compares. For hashes 1, 2 and 3 of
        // tempPath, viralFilter and playTime: (2 + 1*31)*31 + 3 = 1026.
        return this.playTime.hashCode() + ((this.viralFilter.hashCode() + (this.tempPath.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FilterResultFragmentArgs(tempPath=");
        sb.append(this.tempPath);
        sb.append(", viralFilter=");
        sb.append(this.viralFilter);
        sb.append(", playTime=");
        return sb.append(this.playTime).append(')').toString();
    }
}
