package app.home;

import androidx.lifecycle.ViewModel;

import emptydata.EmptyItems;

import ip.e0_2;

import launching.CoroutineLauncher;

public final class HomeViewModel extends ViewModel {
    public final e0_2 _state;
    public final e0_2 _uiState;
    public final e0_2 uiState;
    public final e0_2 state;

    public HomeViewModel() {
        EmptyItems empty = EmptyItems.INSTANCE;
        // Both holders start with EmptyItems; each public field is the same object as its
        // underscored counterpart.
        this._uiState = com.bumptech.glide.d_2.a(empty);
        this.uiState = this._uiState;
        this._state = com.bumptech.glide.d_2.a(empty);
        this.state = this._state;

        // The startup job is launched in the constructor, so it begins as soon as the model is
        // created.
        CoroutineLauncher.launchJob(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new HomeViewModelStartup(this, null), 3);
    }
}
