package session;

import io.reactivex.rxjava3.core.Observable;

/** Publishes the driver's current session and each one that follows. */
public interface SessionProvider {
    Observable sessions();
}
