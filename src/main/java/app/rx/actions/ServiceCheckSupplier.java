/*
 * Supplies the Completable for one pre-online check chosen by mode. Mode 0 completes when
 * checkChannels(true) passes and errors with "Wrong channels count" otherwise. Any other mode
 * refreshes the location requirement and completes only when no router blocker remains for the
 * presenter.
 */
package app.rx.actions;

import app.location.LocationRequirement;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;

public final class ServiceCheckSupplier implements Supplier<CompletableSource> {

    public final int mode;
    public final DriverMainPresenter target;

    public ServiceCheckSupplier(DriverMainPresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public CompletableSource get() {
        int action = this.mode;
        DriverMainPresenter dest = this.target;
        switch (action) {
            case 0:
                if (dest.checkChannels(true)) {
                    return CompletableEmpty.INSTANCE;
                }
                return new CompletableError(new Exception("Wrong channels count"));
            default:
                LocationRequirement requirement = dest.locationRequirement;
                // Prompting is turned on for this one refresh only and switched back off right
                // after, so later refreshes do not prompt.
                requirement.promptOnFailure = true;
                requirement.refresh(true);
                requirement.promptOnFailure = false;
                if (dest.routerRegistry.findBlocker(dest) == null) {
                    return CompletableEmpty.INSTANCE;
                }
                return new CompletableError(new Exception("Location services not available"));
        }
    }
}
