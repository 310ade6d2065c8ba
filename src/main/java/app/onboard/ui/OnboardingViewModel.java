/*
 * Keeps the onboarding pages and the current page index in state flows, exposing read-only views
 * and several aliases of each. Creating the view model launches SessionRefreshCollector in its
 * scope, and setStep moves the index.
 */
package app.onboard.ui;

import androidx.lifecycle.ViewModel;



import app.challenge.OnboardSourceLoader;

import com.evnelia.color.challenge.domain.model.OnboardSource;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class OnboardingViewModel extends ViewModel {

    public final OnboardSourceLoader repository;
    public final MutableStateFlow<Integer> page;
    public final StateFlow<Integer> pageState;
    public final MutableStateFlow<List<OnboardSource>> sources;
    public final StateFlow<List<OnboardSource>> sourcesState;
    // The same two flows under the names the pages and the onboarding screen read: the page
    // index (step, index) and the pages (uiState, status, statusFlow).
    public final StateFlow<Integer> step;
    public final StateFlow<Integer> index;
    public final StateFlow<List<OnboardSource>> uiState;
    public final StateFlow<List<OnboardSource>> status;
    public final MutableStateFlow<List<OnboardSource>> statusFlow;

    public OnboardingViewModel(OnboardSourceLoader onboardSourceLoader) {
        this.repository = onboardSourceLoader;
        // Pages start as an empty list, so readers see no pages until something writes to sources.
        MutableStateFlow sourcesFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.sources = sourcesFlow;
        this.sourcesState = kotlinx.coroutines.flow.FlowKt.asStateFlow(sourcesFlow);
        MutableStateFlow pageFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
        this.page = pageFlow;
        this.pageState = kotlinx.coroutines.flow.FlowKt.asStateFlow(pageFlow);
        // The aliases are the same flow objects, so a write to page or sources shows through every
        // name.
        this.step = this.pageState;
        this.index = this.pageState;
        this.uiState = this.sourcesState;
        this.status = this.sourcesState;
        // statusFlow is the mutable flow itself, so anyone holding it can change the pages.
        this.statusFlow = this.sources;
        // Launched after every field is set, in viewModelScope, so it is cancelled when the view
        // model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionRefreshCollector(this));
    }

    /** Moves the pager to the given page. */
    public final void setStep(int step) {
        // Setting the value already held emits nothing, since a StateFlow emits only when the
        // value changes by equality.
        this.page.setValue(step);
    }
}
