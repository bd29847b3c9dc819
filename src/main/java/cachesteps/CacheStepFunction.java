package cachesteps;

import android.os.Build;

import holders.CacheHolder;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import trackingmodel.TrackingIds;

/**
 * Steps from a channel's cached tracking ids to the ids to upload: 0 reads the ids, 1 brings the
 * OS version up to date, 2 goes on only when the advertising id is known and 3 only when the
 * Firebase instance id is known.
 */
public final class CacheStepFunction implements Function {
    public final CacheHolder holder;
    public final int step;

    public CacheStepFunction(CacheHolder holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public Object apply(Object value) {
        switch (step) {
            case 0:
                return (TrackingIds) value;
            case 1: {
                TrackingIds ids = (TrackingIds) value;
                ids.osVersion = Build.VERSION.RELEASE;
                return ids;
            }
            case 2: {
                TrackingIds ids = (TrackingIds) value;
                return ids.advertisingId != null ? Maybe.just(ids) : Maybe.empty();
            }
            default: {
                TrackingIds ids = (TrackingIds) value;
                return ids.firebaseAppInstanceId != null ? Maybe.just(ids) : Maybe.empty();
            }
        }
    }
}
