package app.filter.ui;

import androidx.lifecycle.ViewModel;

import b5.h0_2;

import em.r_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FilterPreviewViewModel extends ViewModel {
    public final MutableStateFlow mutableStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(r_2.c);
    /**
     * stateFlow exposes mutableStateFlow, which starts at r_2.c.
     */
    public final StateFlow stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
    
    public FilterPreviewViewModel() {
        // Launches FilterPreviewStartBlock once, on creation.
        h0_2.V(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FilterPreviewStartBlock(this, null), 3);
    }
}
