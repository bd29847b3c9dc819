/*
 * Counts timeline entries for an offer: the tracker's batch size when its config is batched,
 * otherwise one.
 */
package app.driver.booking;

import app.protobuf.schema.BatchConfig;

import itinerary.BaseTimelineAdapter;
import ordertracking.OfferTracker;
import suggest.SuggestionMapper;

public final class OfferTimelineAdapter extends BaseTimelineAdapter {
    public final OfferTracker booking;

    public OfferTimelineAdapter(OfferTracker offerTracker, SuggestionMapper suggestionMapper) {
        super(offerTracker, suggestionMapper);
        this.booking = offerTracker;
    }

    @Override
    public final int getCount() {
        OfferTracker offerTracker = this.booking;
        BatchConfig d = offerTracker.getConfig();
        // A missing config counts as unbatched. Example: a batched config with batch size 3 gives
        // 3, and anything else gives 1.
        return d != null && d.batched ? offerTracker.getBatchSize() : 1;
    }
}
