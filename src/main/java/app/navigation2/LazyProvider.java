/*
 * Provider whose b returns a value built once by holder, created through t_2.z in
 * dm.h_2.SYNCHRONIZED mode. The initializer receives this provider and a tag of 1 or 2 matching
 * kind, or 0 for any other kind. a returns h0_2.O() whatever the kind.
 */
package app.navigation2;

import app.ui.callbacks.d0_2;
import b5.h0_2;
import pq.a_2;
import s8.t_2;

/**
 * [a_2] whose value is created lazily and thread-safely on first access;
 * [kind] selects the initializer.
 */
public final class LazyProvider implements a_2 {
    public final dm.g_2 holder;
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: 
                // Passing this lets the initializer read back from the provider when the value is
                // first requested.
                this.holder = t_2.z(dm.h_2.SYNCHRONIZED, new LazyProviderInitializer(this, 2));
                break;
            case 1: 
                this.holder = t_2.z(dm.h_2.SYNCHRONIZED, new LazyProviderInitializer(this, 1));
                break;
            // Any kind other than 1 or 2, for example 5, falls back to initializer tag 0.
            default: 
                this.holder = t_2.z(dm.h_2.SYNCHRONIZED, new LazyProviderInitializer(this, 0));
        }
    }

    public final d0_2 a() {
        switch (this.kind) {
            case 1: {
                return h0_2.O();
            }
            case 2: {
                return h0_2.O();
            }
        }
        return h0_2.O();
    }

    public final Object b() {
        // Each call goes through holder.getValue, so the initializer runs on the first access
        // only.
        return this.holder.getValue();
    }
}
