/*
 * Reads the IABTCF_ strings kept in default SharedPreferences to decide whether full ad consent is
 * stored, and reports the outcome through ConsentCallback. hasAdConsent checks vendor 755 and two
 * fixed purpose sets position by position with isConsentGranted. showConsentState falls back to
 * the count methods to tell no consent from partial consent. markConsentMsgShown writes a separate
 * flag to the same preferences.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;

import consent.ConsentCallback;

public final class GdprConsentHelper {
    public static boolean hasAdConsent(Activity activity) {
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        String string = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        if (string == null) {
            string = "";
        }
        String string2 = sharedPreferences.getString("IABTCF_VendorConsents", "");
        if (string2 == null) {
            string2 = "";
        }
        String string3 = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (string3 == null) {
            string3 = "";
        }
        String string4 = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (string4 == null) {
            string4 = "";
        }
        // Vendor 755's consent bit is required outright below, while its legitimate-interest bit
        // only opens the alternative path for the second purpose set.
        boolean isConsentGranted = isConsentGranted(755, string2);
        boolean isConsentGranted2 = isConsentGranted(755, string3);
        // Every purpose here needs explicit consent
        Iterable requiredPurposes = (Iterable) kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 3, 4});
        boolean allPurposesGranted = true;
        if (!(requiredPurposes instanceof Collection) || !((Collection) requiredPurposes).isEmpty()) {
            Iterator it = requiredPurposes.iterator();
            while (it.hasNext()) {
                // Purposes 1, 3 and 4 need the consent bit itself, and the first miss stops the
                // loop.
                if (!isConsentGranted(((Number) it.next()).intValue(), string)) {
                    allPurposesGranted = false;
                    break;
                }
            }
        }
        if (allPurposesGranted && isConsentGranted) {
            // Every purpose here needs consent or legitimate interest
            Iterable otherPurposes = (Iterable) kotlin.collections.CollectionsKt.listOf(new Integer[]{2, 7, 9, 10});
            if ((otherPurposes instanceof Collection) && ((Collection) otherPurposes).isEmpty()) {
                return true;
            }
            Iterator it2 = otherPurposes.iterator();
            while (it2.hasNext()) {
                int intValue = ((Number) it2.next()).intValue();
                // Vendor consent is already required above, so each of 2, 7, 9 and 10 passes on
                // its consent bit, or on its legitimate-interest bit when vendor 755 also has one.
                // For example, purpose 7 with consent '0' and interest '1' passes only if vendor
                // 755's interest bit is '1'.
                if (!((isConsentGranted(intValue, string4) && isConsentGranted2) || (isConsentGranted(intValue, string) && isConsentGranted))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isConsentGranted(int i, String str) {
        // Position i is 1-based, so isConsentGranted(3, "1101") checks charAt(2), which is '0',
        // and returns false. A string shorter than i gives false, and an i below 1 makes charAt
        // throw.
        return str.length() >= i && str.charAt(i - 1) == '1';
    }

    public static void markConsentMsgShown(Activity activity) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_show_consent_msg_before", true).apply();
    }

    public static void showConsentState(Activity activity, ConsentCallback consentCallback, boolean z) {
        if (hasAdConsent(activity)) {
            consentCallback.onConsentGranted(z);
        } else if (getPurposeConsentCount(activity) == 0 && getVendorConsentCount(activity) == 0) {
            consentCallback.onNoConsent();
        } else {
            consentCallback.onPartialConsent(getPurposeConsentCount(activity), getVendorConsentCount(activity));
        }
    }

    public static int getPurposeConsentCount(Context context) {
        String string = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "0");
        if (string != null) {
            // Counts every character that is not '0', so "10110" gives 3 and the default "0" gives
            // 0.
            return kotlin.text.StringsKt.replace(string, "0", "", false).length();
        }
        return 0;
    }

    public static int getVendorConsentCount(Context context) {
        String string = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", "0");
        if (string != null) {
            return kotlin.text.StringsKt.replace(string, "0", "", false).length();
        }
        return 0;
    }
}
