package app.analytics;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Publishes analytics event names to whatever tracker subscribes to events.
 */
public final class Analytics {
    public static final PublishSubject<String> events = PublishSubject.create();

    private Analytics() {
    }

    public static void track(String name) {
        events.onNext(name);
    }

    public static void logEvent(String name) {
        events.onNext(name);
    }
}
