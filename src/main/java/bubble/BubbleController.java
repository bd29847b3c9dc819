package bubble;

import content.BookingType;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes the booking type whose offer bubble should be shown over other apps. */
public final class BubbleController {
    public final PublishSubject<BookingType> shows = PublishSubject.create();

    public final void show(BookingType type) {
        shows.onNext(type);
    }
}
