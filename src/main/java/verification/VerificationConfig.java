package verification;

import app.util.Clock;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/** What a verification flow runs with: its clock, the resend countdown's tick and its hints. */
public final class VerificationConfig {
    public final Clock clock;
    public final long tickMillis;
    public final String emailHint;
    public final String phoneHint;

    public VerificationConfig(Clock clock, long tickMillis, String emailHint, String phoneHint) {
        this.clock = clock;
        this.tickMillis = tickMillis;
        this.emailHint = emailHint;
        this.phoneHint = phoneHint;
    }

    public Observable<Long> ticks() {
        return Observable.interval(tickMillis, TimeUnit.MILLISECONDS);
    }
}
