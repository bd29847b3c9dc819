package repository;

import app.geo.RadiusUtils;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;

import channels.ChannelsLoad;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

/**
 * The layers shown on the driver's map: the driver's working radius in metres, the session's
 * (its work settings', else its channels' default) on subscription and again on each profile or
 * settings message (405, 408) that the session applies; none before sign-in.
 */
public final class MapLayersStore implements MapLayersRepository {
    public final DriverSession session;

    public MapLayersStore(DriverSession session) {
        this.session = session;
    }

    @Override
    public Observable<Object> observeLayers() {
        return session.profileUpdates.startWithItem(ChannelsLoad.INSTANCE).concatMapMaybe(load -> Maybe.fromCallable(() -> {
            ChannelsResult channels = (ChannelsResult) session.channelsResult;
            long fallback = channels != null && channels.defaultWorkingRadius != null ? channels.defaultWorkingRadius : 0L;
            long radius = RadiusUtils.getWorkingRadius((ChannelsDataHolder) session.workSettings, fallback);
            return radius > 0 ? (Object) radius : null;
        })).distinctUntilChanged();
    }
}
