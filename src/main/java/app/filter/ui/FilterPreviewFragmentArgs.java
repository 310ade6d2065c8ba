/*
 * Holds the single required selectedFilter navigation argument and rebuilds it from a Bundle.
 * fromBundle checks, in order, that the argument is present, that ViralFilter is Parcelable or
 * Serializable, and that the stored value is non-null, and it throws at the first failure.
 * Equality, hashing and toString all go through that one field.
 */
package app.filter.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.evnelia.color.challenge.domain.model.viral.ViralFilter;

import java.io.Serializable;

import navigation.BundleArgs;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPreviewFragmentArgs implements androidx.navigation.NavArgs {
    public final ViralFilter selectedFilter;
    
    public FilterPreviewFragmentArgs(ViralFilter selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
    
    public static final FilterPreviewFragmentArgs fromBundle(Bundle bundle) {
        // When BundleArgs.containsArgument returns false, the call fails with
        // IllegalArgumentException before any type check runs.
        if (!BundleArgs.containsArgument(bundle, "bundle", FilterPreviewFragmentArgs.class, "selectedFilter")) {
            throw new IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ViralFilter.class)
                && !Serializable.class.isAssignableFrom(ViralFilter.class)) {
            throw new UnsupportedOperationException(ViralFilter.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The value is read untyped and then cast, so a stored object of another class throws
        // ClassCastException here.
        ViralFilter filter = (ViralFilter) bundle.get("selectedFilter");
        if (filter == null) {
            throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
        }
        return new FilterPreviewFragmentArgs(filter);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterPreviewFragmentArgs)) {
            return false;
        }
        FilterPreviewFragmentArgs args = (FilterPreviewFragmentArgs) other;
        // Intrinsics.areEqual tolerates null and otherwise defers to ViralFilter.equals.
        if (!Intrinsics.areEqual(selectedFilter, args.selectedFilter)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // selectedFilter is dereferenced directly; fromBundle never builds an instance with a null
        // filter.
        return selectedFilter.hashCode();
    }
    
    @Override
    public final String toString() {
        return "FilterPreviewFragmentArgs(selectedFilter=" + selectedFilter + ")";
    }
}
