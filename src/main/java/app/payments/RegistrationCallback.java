package app.payments;

import io.reactivex.rxjava3.core.Single;

/** Chooses which card infos PaymentAccountManager.registerAll registers, and registers them. */
public interface RegistrationCallback {
    boolean accepts(Object info);

    Single register(Object info);
}
