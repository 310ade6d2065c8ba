package network;

import aq.f_2;

import dp.m_2;

import config.ConfigReader;

import vp.a0_2;
import vp.i0_2;
import vp.j0_2;
import vp.p0_2;
import vp.z_2;

// Adds the raw-content Accept header and the access token to requests aimed at raw.githubusercontent.com.
public final class GithubRawInterceptor implements a0_2 {

    @Override
    public final p0_2 intercept(z_2 chain) {
        f_2 realChain = (f_2) chain;
        j0_2 request = realChain.e;
        boolean isGithubRaw = m_2.s0(request.a.i, "raw.githubusercontent.com");
        i0_2 builder = new i0_2(request);
        // Only raw.githubusercontent.com requests get the token. Other requests are still rebuilt
        // but go on unchanged.
        if (isGithubRaw) {
            builder.a("Accept", "application/vnd.github.v3.raw");
            builder.a("Authorization", "token ".concat(new ConfigReader(18).getString("access_token")));
        }
        return realChain.b(builder.b());
    }
}
