package driver.session;

import io.reactivex.rxjava3.functions.Action;

/** Once the server has the synced profile, the session refreshes so its listeners see it. */
public final class ProfileSyncHandler implements Action {
    public final DriverSession session;
    public final int kind;

    public ProfileSyncHandler(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.refresh();
    }
}
