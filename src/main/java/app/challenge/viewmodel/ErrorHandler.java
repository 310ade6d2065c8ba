package app.challenge.viewmodel;

import fp.v_2;

import app.fragment.ext.m_2;

import hm.a_2;
import hm.j_2;

/**
 * handlerType chooses which view-model state is set to false when a failure reaches this handler.
 */
public final class ErrorHandler extends a_2 implements v_2 {
    public final int handlerType;
    public final SenseResultViewModel viewModel;

    public ErrorHandler(SenseResultViewModel senseResultViewModel, int handlerType) {
        super(m_2.f);
        this.handlerType = handlerType;
        this.viewModel = senseResultViewModel;
    }

    @Override
    public final void i(j_2 context, Throwable throwable) {
        switch (this.handlerType) {
            // Type 0 resets both the win result and video readiness.
            case 0:
                throwable.printStackTrace();
                this.viewModel.winChannel.h(Boolean.FALSE);
                this.viewModel.videoReady.g(Boolean.FALSE);
                return;
            // Every other type only resets the level state.
            default:
                throwable.printStackTrace();
                this.viewModel.levelChannel.h(Boolean.FALSE);
                return;
        }
    }
}
