package data;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/** Sends the driver's online switch; the Single gives the server's answer. */
public interface OnlineSettingsSource {
    Single setOnline(boolean online);

    /** The driver's online settings, on each change. */
    Observable<Object> getValues();
}
