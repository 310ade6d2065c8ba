package app.ads3;

import app.ads2.AdmobOpenAdLoader;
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

/**
 * Lazy supplier selected by kind; each invoke builds a new object, except kind 2.
 */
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
                return new HashMap();
            case 2:
                LoaderHelper companion = AppOpenAdManager.emptyConfig;
                // kind 2 requires AdmobOpenAdLoader.instance to be set already; checkNotNull
                // throws if it is null.
                AdmobOpenAdLoader l = AdmobOpenAdLoader.instance;
                Intrinsics.checkNotNull(l);
                return l;
            case 3:
                return ((auth.AuthService) services.ServiceManager.getInstance().getService(auth.AuthService.class)).fetch();
            case 4:
                return new PendingRunnable();
            case 5:
                return new AdTracker();
            default:
                // The default kind builds a SlackApi client with Gson conversion and 30-second
                // timeouts.
                http.RetrofitBuilder builder = new http.RetrofitBuilder(2);
                String baseUrl = "https://slack.com/api/";
                builder.baseUrl(baseUrl);
                Gson gson = new Gson();
                converters.GsonConverterFactory gsonConverterFactory = new converters.GsonConverterFactory(gson);
                List list = (List) builder.converterFactories;
                list.add(gsonConverterFactory);
                httpclient.HttpClientBuilder builder2 = new httpclient.HttpClientBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder2.timeout(30L, unit);
                builder2.readTimeout = httputil.TimeoutHelper.toDuration(30L, unit);
                FeedbackInterceptor interceptor = new FeedbackInterceptor();
                // Every request made through this client passes through FeedbackInterceptor.
                builder2.interceptors.add(interceptor);
                httpclient.HttpClient client = new httpclient.HttpClient(builder2);
                builder.client = client;
                Object create = builder.build().create(SlackApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (SlackApi) create;
        }
    }
}
