/*
 * Bundles unrelated helpers in one class. Static methods restore a Facebook AccessToken from JSON
 * and check login state, read a navigation argument from a Bundle, convert ad configuration to and
 * from JSON, and lazily create shared ad singletons. Instances act as a Glide ModelLoaderFactory,
 * a FileLoader opener and an uncaught-throwable strategy, and can point media readers at an
 * AssetFileDescriptor. The only instance state is kind, fixed at construction, which decides the
 * loader that build returns; the static methods never read it.
 */
package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdBannerConfig;
import app.ads.AdConfig;
import app.ads.AdManagerConfigStore;
import app.screen.menu.SourceArgs;
import app.navigation.ArgumentChecks;
import json.ConfigJson;

public final class LoaderHelper implements UncaughtThrowableStrategy, ModelLoaderFactory, FileLoader.FileOpener {

    /**
     * Read only by build: 8 selects the file loader and every other value selects the string
     * loader.
     */
    public  int kind;

    public LoaderHelper(int i) {
        this.kind = i;
    }

    /**
     * Format versions above 1 throw FacebookException, and each required key read with a get call
     * throws JSONException when it is missing.
     */
    public static AccessToken parseAccessToken(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getInt("version") > 1) {
            throw new FacebookException("Unknown AccessToken serialization format.");
        }
        String token = jsonObject.getString("token");
        long expiresAt = jsonObject.getLong("expires_at");
        Date expires = new Date(expiresAt);
        JSONArray permissionsArray = jsonObject.getJSONArray("permissions");
        JSONArray declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions");
        // Optional: when absent, an empty list is used below instead of converting.
        JSONArray expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions");
        long lastRefreshTime = jsonObject.getLong("last_refresh");
        Date lastRefresh = new Date(lastRefreshTime);
        String sourceName = jsonObject.getString("source");
        // valueOf throws IllegalArgumentException if the stored name is not an AccessTokenSource
        // constant.
        AccessTokenSource source = AccessTokenSource.valueOf(sourceName);
        String applicationId = jsonObject.getString("application_id");
        String userId = jsonObject.getString("user_id");
        // A missing value defaults to 0, which gives a Date at the epoch rather than null.
        long dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0);
        Date dataAccessExpiration = new Date(dataAccessExpirationTime);
        // An absent graph_domain leaves this null.
        String graphDomain = jsonObject.optString("graph_domain", null);
        Object tokenCompanion = AccessToken.Companion;
        List permissions = Utility.jsonArrayToStringList(permissionsArray);
        List declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray);
        List expiredPermissions = expiredPermissionsArray == null ? new ArrayList<>() : Utility.jsonArrayToStringList(expiredPermissionsArray);
        return new AccessToken(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires, lastRefresh, dataAccessExpiration, graphDomain);
    }

    /**
     * An absent key and a present-but-null value each throw IllegalArgumentException, with a
     * different message for each case.
     */
    public static SourceArgs eventFromBundle(Bundle bundle) {
        if (!ArgumentChecks.hasArgument(bundle, "bundle", SourceArgs.class, "fromEvent")) {
            throw new IllegalArgumentException("Required argument \"fromEvent\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("fromEvent");
        if (string != null) {
            return new SourceArgs(string);
        }
        throw new IllegalArgumentException("Argument \"fromEvent\" is marked as non-null but was passed a null value.");
    }

    /**
     * Null, empty or whitespace-only text returns null without parsing; text that is not valid
     * JSON prints its stack trace and also returns null, since only JSONException is caught.
     */
    public static AdConfig parseConfig(String str) {
        try {
            if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                return ConfigJson.fromJson(new JSONObject(str));
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AccessToken getCurrentAccessToken() {
        return AccessTokenManager.getInstance().getCurrentAccessToken();
    }

    /**
     * Creates the shared store on the first call; later calls return that same store and ignore
     * their context.
     */
    public static AdManagerConfigStore getInstance(Context context) {
        if (AdManagerConfigStore.instance == null) {
            AdManagerConfigStore.instance = new AdManagerConfigStore(context);
        }
        AdManagerConfigStore adManagerConfigStore = AdManagerConfigStore.instance;
        return adManagerConfigStore;
    }

    /**
     * Expiry is tested with a strict after, so a token expiring at this exact millisecond still
     * counts as logged in.
     */
    public static boolean isLoggedIn() {
        AccessToken accessToken = AccessTokenManager.getInstance().getCurrentAccessToken();
        if (accessToken != null && !new Date().after(accessToken.getExpires())) {
            return true;
        }
        return false;
    }

    /**
     * A null config gives null. Each section whose field is null is left out, so a config holding
     * only placements yields an object with just a placements key. Any exception prints its trace
     * and yields null.
     */
    public static JSONObject configToJson(AdConfig adConfig) {
        if (adConfig != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                AdBannerConfig adBannerConfig = adConfig.configs;
                if (adBannerConfig != null) {
                    jsonObject.put("configs", ConfigJson.toJson(adBannerConfig));
                }
                Map units = adConfig.lists;
                if (units != null) {
                    jsonObject.put("units", ConfigJson.unitsToJson(units));
                }
                Map placements = adConfig.placements;
                if (placements != null) {
                    jsonObject.put("placements", ConfigJson.placementsToJson(placements));
                }
                return jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Together with open and close, this reports that files come back as InputStream.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public void release(Object obj) {
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Reads only the descriptor's region, from its start offset for its length, so an asset stored
     * inside a larger file is read in place; any argument that is not an AssetFileDescriptor
     * throws ClassCastException.
     */
    public void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Every throwable passed here is dropped without logging or rethrowing.
     */
    @Override
    public void handle(Throwable throwable) {
    }

    /**
     * Uses the same offset and length region rule as the MediaExtractor overload.
     */
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * On first use, builds both the app.ads2 and the app.ads3 AppOpenAdManager from the activity's
     * Application, then returns the app.ads3 one; later calls return the existing instance.
     */
    public final AppOpenAdManager getProvider(Activity activity) {
        if (AppOpenAdManager.instance == null) {
            synchronized (this) {
                LoaderHelper emptyConfig = AppOpenAdManager.emptyConfig;
                Application application = activity.getApplication();
                app.ads2.AppOpenAdManager.instance = new app.ads2.AppOpenAdManager(application);
                AppOpenAdManager.instance = new AppOpenAdManager(application);
            }
        }
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
        return appOpenAdManager;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 8 gives a FileLoader that uses this object as its opener; any other kind gives a
        // StringLoader that delegates to the factory's Uri-to-InputStream loader.
        switch (this.kind) {
            case 8:
                return new FileLoader(this);
            default:
                return new StringLoader(factory.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public void teardown() {
    }

    // Kinds 1-5 and 17-29 are kept as given; any other value falls back to 0.
    public LoaderHelper(int i, int i2) {
        // The second argument is ignored; for example (3, x) keeps 3, (12, x) becomes 0 and (20,
        // x) keeps 20.
        this((1 > i || i > 5) ? (17 > i || i > 29) ? 0 : i : i);
    }

    /**
     * Kind 11 falls into the default branch of build, so this makes a string loader.
     */
    public LoaderHelper() {
        this(11);
    }
}
