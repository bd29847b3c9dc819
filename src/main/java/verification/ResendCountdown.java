package verification;

import io.reactivex.rxjava3.core.Observable;

import rx.RxUtils;

/** Updates a verification flow's resend state on each tick while its view is attached. */
public final class ResendCountdown extends Countdown {
    public final VerificationFlow flow;
    public final Observable<Long> ticks;
    public final int kind;

    public ResendCountdown(VerificationFlow flow, Observable<Long> ticks, int kind) {
        this.flow = flow;
        this.ticks = ticks;
        this.kind = kind;
    }

    @Override
    public void onView(Object view) {
        RxUtils.dispose(disposable);
        if (view != null && !stopped) {
            flow.updateTimer();
            disposable = ticks.subscribe(tick -> flow.updateTimer());
        }
    }
}
