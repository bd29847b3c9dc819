/*
 * Analytics parameter filler that puts tripId into the event's Bundle under the key trip_id.
 */
package analytics;

import android.os.Bundle;

import java.util.function.Consumer;

/** Puts the trip id into event parameters. */
public final class TripEventParams implements Consumer<Bundle> {
    public final String tripId;
    public final int kind;

    public TripEventParams(String tripId, int kind) {
        this.tripId = tripId;
        this.kind = kind;
    }

    @Override
    public void accept(Bundle params) {
        // A null tripId is stored as a null value under that key rather than being skipped.
        params.putString("trip_id", tripId);
    }
}
