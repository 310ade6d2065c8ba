package app.filter.ui;

import androidx.lifecycle.ViewModel;

import b5.h0_2;

import em.r_2;

import ip.e0_2;
import ip.x_2;

public final class FilterPreviewViewModel extends ViewModel {
    public final e0_2 mutableStateFlow = com.bumptech.glide.d_2.a(r_2.c);
    /**
     * stateFlow exposes mutableStateFlow, which starts at r_2.c.
     */
    public final x_2 stateFlow = new x_2(mutableStateFlow);
    
    public FilterPreviewViewModel() {
        // Launches FilterPreviewStartBlock once, on creation.
        h0_2.V(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FilterPreviewStartBlock(this, null), 3);
    }
}
