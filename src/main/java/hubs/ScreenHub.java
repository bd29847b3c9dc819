package hubs;

import io.reactivex.rxjava3.subjects.PublishSubject;

import observe.ValueHub;

/** The value hub of a screen, which also publishes its clicks. */
public class ScreenHub extends ValueHub {
    public final PublishSubject<Object> clicks = PublishSubject.create();
}
