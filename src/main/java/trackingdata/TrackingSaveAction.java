package trackingdata;

import api.payment.ProfileData;

import io.reactivex.rxjava3.functions.Action;

/** Tags later tracking events with the profile's external id (kind 1), or with none (kind 0). */
public final class TrackingSaveAction implements Action {
    public final TrackingRemoteSource source;
    public final ProfileData profile;
    public final int kind;

    public TrackingSaveAction(TrackingRemoteSource source, ProfileData profile, int kind) {
        this.source = source;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.customerUserId = kind == 1 ? profile.externalId : null;
    }
}
