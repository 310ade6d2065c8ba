/*
 * Plain AdRequest.Builder with no added behavior; each ad request shown here is built from one.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdRequest;

public final class AdmobRequestBuilder extends AdRequest.Builder {
    public AdmobRequestBuilder() {
    }
}
