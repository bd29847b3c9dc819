package locationstate;

import app.host.ScreenHost;
import app.location.LocationRequirement;
import app.location.LocationStateListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A screen's location requirement with the subscriptions it holds while attached. */
public abstract class LocationFeatureBase extends LocationRequirement {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LocationFeatureBase(LocationStateListener callback, ScreenHost context, boolean required) {
        super(callback, context, required);
    }
}
