/*
 * Holds two home feature lists as state flows, one of AppFeature and one of AppFeatureV2. On
 * creation it launches a FeatureOrderLoader built with this view model in viewModelScope, so that
 * coroutine is cancelled when the view model is cleared.
 */
package app.home;

import androidx.lifecycle.ViewModel;

import com.evnelia.color.challenge.domain.model.app_feature.AppFeature;
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;



public final class HomeViewModel extends ViewModel {
    public final MutableStateFlow<List<AppFeature>> _state;
    public final MutableStateFlow<List<AppFeatureV2>> _uiState;
    public final MutableStateFlow<List<AppFeatureV2>> uiState;
    public final MutableStateFlow<List<AppFeature>> state;

    public HomeViewModel() {
        List empty = kotlin.collections.CollectionsKt.emptyList();
        // Both holders start with an empty list; each public field is the same object as its
        // underscored counterpart.
        this._uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.uiState = this._uiState;
        this._state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.state = this._state;

        // Launched only after all four fields are set, because the loader receives this and would
        // otherwise be able to see them as null.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeatureOrderLoader(this, null));
    }
}
