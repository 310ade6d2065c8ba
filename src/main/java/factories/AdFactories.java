package factories;

import app.ads.AdUnit;
import app.ads.admob.AdmobBannerFactory;

/** The banner factory of an AdMob unit, as the banner cache asks for it. */
public final class AdFactories {
    private AdFactories() {
    }

    public static AdmobBannerFactory forUnit(AdUnit unit) {
        return new AdmobBannerFactory(null, unit.unitId);
    }
}
