/*
 * Exposes a list state that starts empty: mutableStateFlow holds it and stateFlow is its read-only
 * view. The constructor starts FilterPreviewStartBlock in viewModelScope, so that work is
 * cancelled when the ViewModel is cleared.
 */
package app.filter.ui;

import androidx.lifecycle.ViewModel;





import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FilterPreviewViewModel extends ViewModel {
    public final MutableStateFlow mutableStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    public final StateFlow stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
    
    public FilterPreviewViewModel() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilterPreviewStartBlock(this));
    }
}
