package app.onboard.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;



import app.challenge.OnboardSourceLoader;

import em.r_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class OnboardingViewModel extends ViewModel {

    public final OnboardSourceLoader repository;
    public final MutableStateFlow page;
    public final StateFlow pageState;
    public final MutableStateFlow sources;
    public final StateFlow sourcesState;

    public OnboardingViewModel(OnboardSourceLoader onboardSourceLoader) {
        this.repository = onboardSourceLoader;
        MutableStateFlow sourcesFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(r_2.c);
        this.sources = sourcesFlow;
        this.sourcesState = kotlinx.coroutines.flow.FlowKt.asStateFlow(sourcesFlow);
        // The page index starts at 0, the first page.
        MutableStateFlow pageFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
        this.page = pageFlow;
        this.pageState = kotlinx.coroutines.flow.FlowKt.asStateFlow(pageFlow);
        new f0_2();
        // SessionRefreshCollector is launched once, when the view model is built, rather than when
        // something starts observing the state.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionRefreshCollector(this, null));
    }
}
