/*
 * Fills two lookup tables when the class loads, one for each feature enum. Each table is indexed
 * by a constant's ordinal() and holds a case number from 1 to 4; any constant that is not listed
 * stays 0. Each assignment has its own try that swallows NoSuchFieldError, so if a constant is
 * absent from the enum at run time, only that entry is skipped and the rest still load.
 */
package app.home;

import com.evnelia.color.challenge.domain.model.app_feature.AppFeature;
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2;

// Maps enum ordinals to the case indices used by switches over the features.
public abstract class FeatureSwitchMap {
    public static final int[] $SwitchMap$com$draw$color$challenge$domain$model$app_feature$AppFeatureV2;
    public static final int[] $SwitchMap$com$draw$color$challenge$domain$model$app_feature$AppFeature;

    static {
        // The array is sized to the enum's current number of values, so every ordinal fits.
        int[] featureV2Cases = new int[AppFeatureV2.values().length];
        try {
            featureV2Cases[AppFeatureV2.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureV2Cases[AppFeatureV2.SENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureV2Cases[AppFeatureV2.ONE_LINE_STROKE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            featureV2Cases[AppFeatureV2.FILTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$draw$color$challenge$domain$model$app_feature$AppFeatureV2 = featureV2Cases;
        int[] featureCases = new int[AppFeature.values().length];
        try {
            featureCases[AppFeature.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureCases[AppFeature.SENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The case numbers do not line up between the two tables: here 3 is LIBRARY and 4 is
            // ONE_LINE_STROKE, while the AppFeatureV2 table uses 3 for ONE_LINE_STROKE and 4 for
            // FILTER.
            featureCases[AppFeature.LIBRARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            featureCases[AppFeature.ONE_LINE_STROKE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$draw$color$challenge$domain$model$app_feature$AppFeature = featureCases;
    }
}
