package app.services;

import app.bubble.BubbleController;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The offer bubble's overlay: each refresh is published for the view that draws the bubble. */
public final class OfferOverlay implements OverlayService, BubbleController {
    public final PublishSubject<OfferOverlay> refreshes = PublishSubject.create();

    @Override
    public void refresh() {
        refreshes.onNext(this);
    }
}
