package locationfeature;

import app.host.ScreenHost;
import app.location.LocationStateListener;

import locationstate.LocationFeatureBase;

/** The location requirement of a screen hosted by session. */
public final class LocationFeature extends LocationFeatureBase {
    public final ScreenHost session;

    public LocationFeature(LocationStateListener callback, ScreenHost session, boolean required) {
        super(callback, session, required);
        this.session = session;
    }
}
