package app.filter.ui;

import androidx.lifecycle.e1_2;

import b5.h0_2;

import em.r_2;

import ip.e0_2;
import ip.x_2;

public final class FilterPreviewViewModel extends e1_2 {
    public final e0_2 mutableStateFlow = com.bumptech.glide.d_2.a(r_2.c);
    /**
     * stateFlow exposes mutableStateFlow, which starts at r_2.c.
     */
    public final x_2 stateFlow = new x_2(mutableStateFlow);
    
    public FilterPreviewViewModel() {
        // Launches FilterPreviewStartBlock once, on creation.
        h0_2.V(com.facebook.applinks.b_2.d(this), null, 0, new FilterPreviewStartBlock(this, null), 3);
    }
}
