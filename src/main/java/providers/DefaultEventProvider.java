package providers;

import root.RootActivityEvents;

import sources.EventProvider;

/** The event provider in use: publishes the events posted to it. */
public class DefaultEventProvider extends RootActivityEvents implements EventProvider {
    public void post(Object event) {
        events().onNext(event);
    }
}
