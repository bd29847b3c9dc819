package itinerary;

import ordertracking.OfferTracker;

import schedule.Timeline;

import suggest.SuggestionMapper;

/** The timeline of an offer's stops; the subclass says how many items it has. */
public abstract class BaseTimelineAdapter implements Timeline {
    public final OfferTracker offer;
    public final SuggestionMapper suggestionMapper;

    public BaseTimelineAdapter(OfferTracker offer, SuggestionMapper suggestionMapper) {
        this.offer = offer;
        this.suggestionMapper = suggestionMapper;
    }

    public abstract int getCount();
}
