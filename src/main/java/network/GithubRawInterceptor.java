/*
 * Rebuilds every outgoing request and proceeds with it. Only hosts whose name contains the
 * raw-content domain get the extra headers; other requests pass through unchanged.
 */
package network;

import config.ConfigReader;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the raw-content Accept header and the access token to requests aimed at raw.githubusercontent.com.
public final class GithubRawInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        boolean isGithubRaw = request.url().host().contains("raw.githubusercontent.com");
        Request.Builder builder = request.newBuilder();
        if (isGithubRaw) {
            builder.addHeader("Accept", "application/vnd.github.v3.raw");
            // addHeader appends, so any existing Accept or Authorization headers are kept
            // alongside the new ones. The token is read anew for each matching request.
            builder.addHeader("Authorization", "token ".concat(new ConfigReader(18).getString("access_token")));
        }
        return chain.proceed(builder.build());
    }
}
