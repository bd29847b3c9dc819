/*
 * Receives countdown tick values and writes them to a screen chosen by mode. Mode 0 posts a
 * seconds count and a 0 to 1000 progress value into a CallPresenter's CallState. Every other mode
 * posts the tick as a fraction of duration, plus a formatted time, into a CodePresenter's
 * PaymentViewModel. The screen is cast without a check, so it must match the mode.
 */
package app.call;

import app.payment2.PaymentViewModel;

import codepresenter.CodePresenter;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import presentation.StatePresenter;

import screen.BaseScreen;

public final class ProgressUpdater implements Consumer {
    public final int mode;
    public final long duration;
    public final BaseScreen screen;

    public ProgressUpdater(BaseScreen baseScreen, long duration, int mode) {
        this.mode = mode;
        this.screen = baseScreen;
        this.duration = duration;
    }

    public final Consumer andThen(Consumer consumer) {
        int mode = this.mode;
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        long duration = this.duration;
        BaseScreen baseScreen = this.screen;
        switch (mode) {
            case 0: {
                StatePresenter presenter = (CallPresenter)baseScreen;
                long elapsed = (Long)object;
                presenter.getClass();
                // whole seconds, rounded up
                long seconds = (1000L + elapsed) / 1000L;
                CallState callState = (CallState)presenter.state;
                callState.etaText.post(String.valueOf(seconds));
                // progress scaled to 0..1000
                int progress = (int)((float)elapsed / (float)duration * 1000.0f);
                callState.progressValue.post(progress);
                return;
            }
            case 1: {
                CodePresenter codePresenter = (CodePresenter)baseScreen;
                long elapsed = (Long)object;
                codePresenter.getClass();
                PaymentViewModel paymentViewModel = (PaymentViewModel)codePresenter.binder;
                // This value is an unscaled fraction, unlike mode 0: tick 2500 of 10000 posts
                // 0.25.
                paymentViewModel.paymentCodeState.post((float)elapsed / (float)duration);
                String string = codePresenter.services.timeFormatter().formatTime(elapsed);
                paymentViewModel.uiState.post(codePresenter.resources().format(string));
                return;
            }
        }
        // Any mode other than 0 or 1 takes this same path as mode 1.
        CodePresenter codePresenter = (CodePresenter)baseScreen;
        long elapsed = (Long)object;
        codePresenter.getClass();
        PaymentViewModel paymentViewModel = (PaymentViewModel)codePresenter.binder;
        paymentViewModel.paymentCodeState.post((float)elapsed / (float)duration);
        String string = codePresenter.services.timeFormatter().formatTime(elapsed);
        paymentViewModel.uiState.post(codePresenter.resources().format(string));
    }
}
