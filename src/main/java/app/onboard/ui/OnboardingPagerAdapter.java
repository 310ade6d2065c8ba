/*
 * Supplies ViewPager2 with one fragment per entry in items, building each on demand for its
 * position and passing the entry through the fragment's arguments. The page count is the list size
 * for both kinds.
 */
package app.onboard.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnelia.color.challenge.domain.model.OnboardFeature;
import com.evnelia.color.challenge.domain.model.OnboardSource;
import com.language_onboard.data.model.OnboardingItem;

import java.util.List;

import onboarding.NativeAdsFragment;
import onboarding.OnboardingItemFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects items to hold OnboardSource values, and any other kind expects OnboardingItem
 * values. A mismatch fails on the cast in createFragment.
 */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public final List items;

    public OnboardingPagerAdapter(Fragment fragment, List list, int i) {
        super(fragment);
        this.kind = i;
        this.items = list;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (this.kind) {
            case 0:
                // The pager passes a position from 0 to getItemCount() - 1.
                final OnboardSource onboardSource = (OnboardSource) this.items.get(position);
                // Advertisement sources get a NativeFullFragment with no arguments; every other
                // feature gets a content page that carries the source.
                if (onboardSource.getFeature() == OnboardFeature.ADVERTISEMENT) {
                    return new NativeFullFragment();
                }
                Fragment onboardContentFragment = new OnboardContentFragment();
                Bundle bundle = new Bundle();
                // The receiving fragment must read the source under this same ARG_ONBOARD key.
                bundle.putParcelable("ARG_ONBOARD", onboardSource);
                onboardContentFragment.setArguments(bundle);
                return onboardContentFragment;
            default:
                final OnboardingItem onboardingItem = (OnboardingItem) this.items.get(position);
                String type = onboardingItem.getType();
                // "image" and any unmatched type, null included since areEqual is null-safe,
                // produce the same OnboardingItemFragment; only "advertisement" is handled
                // differently.
                if (Intrinsics.areEqual(type, "image")) {
                    final OnboardingItemFragment itemFragment = new OnboardingItemFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("ONBOARDING_ITEM", onboardingItem);
                    itemFragment.setArguments(bundle2);
                    return itemFragment;
                } else if (Intrinsics.areEqual(type, "advertisement")) {
                    // Only the layout resource goes to the ad fragment, not the item.
                    int nativeAdsLayoutRes = onboardingItem.getNativeAdsLayoutRes();
                    NativeAdsFragment nativeAdsFragment = new NativeAdsFragment();
                    Bundle nativeBundle = new Bundle();
                    // The key ends in a space, and a reader must use exactly this string to find
                    // the value.
                    nativeBundle.putInt("BUNDLE_NATIVE_RES ", nativeAdsLayoutRes);
                    nativeAdsFragment.setArguments(nativeBundle);
                    return nativeAdsFragment;
                } else {
                    final OnboardingItemFragment itemFragment2 = new OnboardingItemFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putParcelable("ONBOARDING_ITEM", onboardingItem);
                    itemFragment2.setArguments(bundle3);
                    return itemFragment2;
                }
        }
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
