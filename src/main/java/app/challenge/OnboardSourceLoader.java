/*
 * Builds the onboarding source list from the configuration value under the key "onboarding". The
 * string is parsed with Moshi as a JSON array of OnboardSourceDto, and each entry becomes an
 * OnboardSource whose feature is looked up by name and whose path is copied. Malformed JSON
 * surfaces as an exception from fromJson.
 */
package app.challenge;

import com.evnelia.color.challenge.domain.model.OnboardFeature;
import com.evnelia.color.challenge.domain.model.OnboardSource;
import com.evnelia.color.challenge.domain.model.OnboardSourceDto;

import config.ConfigReader;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardSourceLoader {
    public static ArrayList loadOnboardingSources() throws java.io.IOException {
        Iterable iterable;
        String str = new ConfigReader(18).getString("onboarding");
        // A blank or whitespace-only value skips Moshi and yields an empty list.
        if (!kotlin.text.StringsKt.isBlank(str)) {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
            iterable = (List) builder.build().adapter(Types.newParameterizedType(List.class, OnboardSourceDto.class)).fromJson(str);
            // A JSON literal null parses to null, and that case also becomes an empty list.
            if (iterable == null) {
                iterable = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            iterable = kotlin.collections.CollectionsKt.emptyList();
        }
        // The size hint is the list's own size; 10 is used only when the iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (OnboardSourceDto onboardSourceDto : (Iterable<OnboardSourceDto>) iterable) {
            Intrinsics.checkNotNullParameter(onboardSourceDto, "<this>");
            arrayList.add(new OnboardSource(OnboardFeature.Companion.getByName(onboardSourceDto.getFeature()), onboardSourceDto.getPath()));
        }
        return arrayList;
    }
}
