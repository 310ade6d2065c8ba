package app.home;

import androidx.lifecycle.ViewModel;

import emptydata.EmptyItems;

import kotlinx.coroutines.flow.MutableStateFlow;



public final class HomeViewModel extends ViewModel {
    public final MutableStateFlow _state;
    public final MutableStateFlow _uiState;
    public final MutableStateFlow uiState;
    public final MutableStateFlow state;

    public HomeViewModel() {
        EmptyItems empty = EmptyItems.INSTANCE;
        // Both holders start with EmptyItems; each public field is the same object as its
        // underscored counterpart.
        this._uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.uiState = this._uiState;
        this._state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.state = this._state;

        // The startup job is launched in the constructor, so it begins as soon as the model is
        // created.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeViewModelStartup(this, null));
    }
}
