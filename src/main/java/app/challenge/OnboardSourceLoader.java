package app.challenge;

import com.evnelia.color.challenge.domain.model.OnboardFeature;
import com.evnelia.color.challenge.domain.model.OnboardSource;
import com.evnelia.color.challenge.domain.model.OnboardSourceDto;

import config.ConfigReader;

import java.util.ArrayList;
import java.util.List;

import ml.z_2;

import rh.o_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds onboarding sources from the "onboarding" config string, parsing it again on every call.
 */
public final class OnboardSourceLoader {
    public static ArrayList loadOnboardingSources() {
        Iterable iterable;
        String str = new ConfigReader(18).getString("onboarding");
        // A string that fails this check is not parsed, and neither it nor a null parse result
        // throws; both fall back to em.r_2.c.
        if (!dp.m_2.B0(str)) {
            o_2 builder = new o_2();
            builder.a(new ml.a_2(6));
            iterable = (List) new z_2(builder).b(p6.g_2.B(List.class, OnboardSourceDto.class)).a(str);
            if (iterable == null) {
                iterable = em.r_2.c;
            }
        } else {
            iterable = em.r_2.c;
        }
        ArrayList arrayList = new ArrayList(em.m_2.I0(iterable, 10));
        for (OnboardSourceDto onboardSourceDto : (Iterable<OnboardSourceDto>) iterable) {
            Intrinsics.checkNotNullParameter(onboardSourceDto, "<this>");
            // The feature name is resolved through OnboardFeature.getByName; the path is copied as
            // it is.
            arrayList.add(new OnboardSource(OnboardFeature.Companion.getByName(onboardSourceDto.getFeature()), onboardSourceDto.getPath()));
        }
        return arrayList;
    }
}
