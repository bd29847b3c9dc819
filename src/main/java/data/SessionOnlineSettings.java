package data;

import api.payment.Channel;

import app.protobuf.schema.DriverOnlineResult;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The driver's online switch over the session: the wanted status goes to the server, and the
 * switch has succeeded once the server has set the session's status (message 610) to match, or
 * ends with the outcome the server answers (message 2300).
 */
public final class SessionOnlineSettings implements OnlineSettingsSource {
    public final DriverSession session;

    public SessionOnlineSettings(DriverSession session) {
        this.session = session;
    }

    @Override
    public Single setOnline(boolean online) {
        return Single.defer(() -> {
            DriverStatusUpdate request = new DriverStatusUpdate();
            request.driverId = (Channel) session.driverId;
            request.status = online ? DriverState.ONLINE : DriverState.OFFLINE;
            if (!session.sendRequest(request)) {
                return Single.error(new IllegalStateException("Not connected to the dispatch server"));
            }
            // Or the server answers with its outcome, a refusal with its reason.
            return Observable.merge(session.statusSubject.filter(state -> (state != DriverState.OFFLINE) == online)
                    .map(state -> {
                        DriverOnlineResult result = new DriverOnlineResult();
                        result.success = true;
                        return result;
                    }), session.updates.ofType(DriverOnlineResult.class)).firstOrError();
        });
    }

    /** The driver's settings from the profile, on each change. */
    @Override
    public Observable<Object> getValues() {
        return session.settingsSubject;
    }
}
