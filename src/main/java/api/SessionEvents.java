package api;

import io.reactivex.rxjava3.core.Observable;

/** Emits on each session event (start or end of a driver session). */
public interface SessionEvents {
    Observable observe();
}
