package text;

import formatting.MoneyFormatter;
import java.util.function.Function;
import overview.TripOverview;
import resources.AppStrings;

public final class TripDescriptions {
    private TripDescriptions() {
    }

    /**
     * The fare caption of a trip: the estimate label and the estimated fare while the trip has one
     * and none of its payments is paid yet (isPaid tells); otherwise null.
     */
    public static String format(TripOverview trip, Function<Object, Object> isPaid, AppStrings strings,
            MoneyFormatter money) {
        if (trip.estimatedFare == null) {
            return null;
        }
        if (trip.payments != null) {
            for (Object payment : trip.payments) {
                if (Boolean.TRUE.equals(isPaid.apply(payment))) {
                    return null;
                }
            }
        }
        return strings.estimateLabel() + " " + money.format(trip.estimatedFare);
    }
}
