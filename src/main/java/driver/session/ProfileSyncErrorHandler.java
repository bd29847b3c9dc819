package driver.session;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs a failed profile sync; the local data stays as it was. */
public final class ProfileSyncErrorHandler implements Consumer<Throwable> {
    public final DriverSession session;
    public final int kind;

    public ProfileSyncErrorHandler(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        session.logger.warn("Unable to sync driver profile: " + error);
    }
}
