/*
 * Factory behind several lazy values, with kind choosing what invoke returns. Kinds 0, 1, 4 and 5
 * build a new object on every call. Kind 2 returns the existing
 * app.ads2.AppOpenAdManager.instance, and kind 3 returns the FirebaseRemoteConfig singleton. Any
 * other kind builds a Retrofit client for SlackApi.
 */
package app.ads3;

import app.feedback.FeedbackInterceptor;
import app.feedback.SlackApi;
import analytics.AdTracker;
import tasks.PendingRunnable;

import com.google.gson.Gson;

import functions.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import runtime.Intrinsics;

public final class LazyServiceProvider implements SuccessCallback {

    public final int kind;

    public LazyServiceProvider(int i3) {
        this.kind = i3;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new GdprConsentHelper();
            case 1:
                // Kind 1 gives each holder its own empty HashMap.
                return new HashMap();
            case 2:
                LoaderHelper companion = AppOpenAdManager.emptyConfig;
                app.ads2.AppOpenAdManager l = app.ads2.AppOpenAdManager.instance;
                // Kind 2 builds nothing, so app.ads2.AppOpenAdManager.instance must already be set
                // when the lazy is first read, as in AppOpenAdManager.openAdLoader.
                Intrinsics.checkNotNull(l);
                return l;
            case 3:
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            case 4:
                return new PendingRunnable();
            case 5:
                return new AdTracker();
            default:
                retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                String baseUrl = "https://slack.com/api/";
                builder.baseUrl(baseUrl);
                Gson gson = new Gson();
                retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                // The Gson converter is appended to the builder's converter list, so request and
                // response bodies are mapped through Gson.
                List list = (List) builder.converterFactories();
                list.add(gsonConverterFactory);
                okhttp3.OkHttpClient.Builder builder2 = new okhttp3.OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect and read each time out after 30 seconds, and every request passes
                // through FeedbackInterceptor.
                builder2.connectTimeout(30L, unit);
                builder2.readTimeout(30L, unit);
                FeedbackInterceptor interceptor = new FeedbackInterceptor();
                builder2.interceptors().add(interceptor);
                okhttp3.OkHttpClient client = builder2.build();
                builder.client(client);
                Object create = builder.build().create(SlackApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (SlackApi) create;
        }
    }
}
