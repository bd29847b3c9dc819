package verification;

import android.os.Handler;
import android.os.Looper;

import app.util.Clock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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

    /** A tick every tickMillis, on the main thread, where the countdown shows. */
    public Observable<Long> ticks() {
        return Observable.interval(tickMillis, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }
}
