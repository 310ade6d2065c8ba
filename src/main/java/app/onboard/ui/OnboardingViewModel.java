package app.onboard.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import b5.h0_2;

import app.challenge.OnboardSourceLoader;

import em.r_2;

import ip.e0_2;
import ip.x_2;

public final class OnboardingViewModel extends ViewModel {

    public final OnboardSourceLoader repository;
    public final e0_2 page;
    public final x_2 pageState;
    public final e0_2 sources;
    public final x_2 sourcesState;

    public OnboardingViewModel(OnboardSourceLoader onboardSourceLoader) {
        this.repository = onboardSourceLoader;
        e0_2 sourcesFlow = com.bumptech.glide.d_2.a(r_2.c);
        this.sources = sourcesFlow;
        this.sourcesState = new x_2(sourcesFlow);
        // The page index starts at 0, the first page.
        e0_2 pageFlow = com.bumptech.glide.d_2.a(0);
        this.page = pageFlow;
        this.pageState = new x_2(pageFlow);
        new f0_2();
        // SessionRefreshCollector is launched once, when the view model is built, rather than when
        // something starts observing the state.
        h0_2.V(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new SessionRefreshCollector(this, null), 3);
    }
}
