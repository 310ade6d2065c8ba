/*
 * A provider whose id selects which object get builds from four injected providers. Each call to
 * get resolves the providers again and returns a new instance.
 */
package scheduling;

import android.content.Context;

import cm.a_2;

import java.util.concurrent.Executor;

import sf.i_2;

import sf.j_2;

import tf.d_2;

import uf.c_2;

public final class ProviderFactory implements pf.b_2 {
    public final int id;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;
    public final a_2 fourthProvider;

    public ProviderFactory(a_2 firstProvider, a_2 secondProvider, pf.b_2 thirdProvider, a_2 fourthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Id 0 builds sf.c_2 from a Context, a d_2 and an sf.a_2. Any other id builds i_2 from an
        // Executor, a d_2, a j_2 and a c_2. Each cast throws ClassCastException if a provider
        // yields another type.
        switch (this.id) {
            case 0:
                Context context = (Context) this.firstProvider.get();
                d_2 store = (d_2) this.secondProvider.get();
                sf.a_2 config = (sf.a_2) this.thirdProvider.get();
                // resolved but not passed on
                vf.a_2 clock = (vf.a_2) this.fourthProvider.get();
                return new sf.c_2(context, store, config);
            default:
                return new i_2((Executor) this.firstProvider.get(), (d_2) this.secondProvider.get(), (j_2) this.thirdProvider.get(), (c_2) this.fourthProvider.get());
        }
    }
}
