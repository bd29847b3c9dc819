package service;

import events.EventSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes the settings events of the service: primary and secondary streams. */
public class EventHub implements EventSource {
    public final PublishSubject primaryEvents = PublishSubject.create();
    public final PublishSubject secondaryEvents = PublishSubject.create();
}
