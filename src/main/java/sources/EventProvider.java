package sources;

import io.reactivex.rxjava3.core.Observable;

/** Publishes the events posted to it. */
public interface EventProvider {
    void post(Object event);

    Observable<Object> events();
}
