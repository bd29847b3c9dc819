/*
 * Checks the distance, duration and currency formatters against fixed inputs. The unit words come
 * from a ResourceStrings dynamic proxy that answers each call by looking up the method's name in a
 * fixed map. Every formatter gets that proxy and the default number formatter, so the expected
 * strings depend only on each formatter's rounding and choice of unit.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import api.payment.Currency;
import api.payment.MeasurementSystem;
import api.payment.Money;
import app.strings.ResourceStrings;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;

public class FormattersTest {
    /**
     * Keys must match ResourceStrings method names exactly, because a method missing from the map
     * returns null. Both metres and the minute suffix map to "m".
     */
    private static final Map<String, String> UNITS = Map.of(
            "metersUnit", "m", "kilometersUnit", "km", "yardsUnit", "yd", "milesUnit", "mi",
            "secondsUnit", "sec", "minutesUnit", "min", "daySuffix", "d", "hourSuffix", "h",
            "minuteSuffix", "m", "secondSuffix", "s");

    private static final ResourceStrings STRINGS = (ResourceStrings) Proxy.newProxyInstance(
            ResourceStrings.class.getClassLoader(), new Class<?>[] {ResourceStrings.class},
            (proxy, method, args) -> UNITS.get(method.getName()));

    private static DistanceFormatter distances(MeasurementSystem system) {
        return new DistanceFormatter(system, STRINGS, NumberFormatter.DEFAULT);
    }

    @Test
    public void distancesRoundToFiftyBelowOneUnitAndShowDecimalsAbove() {
        DistanceFormatter metric = distances(MeasurementSystem.METRIC);
        // A non-zero distance under 50 shows as "<50 m", but zero shows as "0 m". 130 becomes 150,
        // which fits rounding to the nearest 50 (2.6 steps round to 3).
        assertEquals("<50 m", metric.formatDistance(20, false));
        assertEquals("0 m", metric.formatDistance(0, false));
        assertEquals("150 m", metric.formatDistance(130, false));
        assertEquals("2.50 km", metric.formatDistance(2500, false));
        // With the flag set, decimals are dropped and 2.5 km rounds up to 3.
        assertEquals("3 km", metric.formatDistance(2500, true));
        assertEquals("3.05 km", metric.formatDistance(3050, false));
        assertEquals("1.050 km", metric.format(1.05, 3, "km", false));
        // 500 m is about 546.8 yd, which is shown as 550. In the other direction, 2.5 mi is 2.5 ×
        // 1609.344 = 4023.36 m, which comes back as 4023.
        assertEquals("550 yd", distances(MeasurementSystem.IMPERIAL).formatDistance(500, false));
        assertEquals(4023, DistanceFormatter.toMeters(2.5, MeasurementSystem.IMPERIAL));
    }

    @Test
    public void durationsPickUnitsBySize() {
        DurationFormatter durations = new DurationFormatter(STRINGS, NumberFormatter.DEFAULT);
        // Expected results by input: 60 000 ms stays in seconds, 90 s switches to minutes and
        // seconds, 3 900 000 ms (65 min) gives "1h 5m", and 30 h gives "1d 6h".
        assertEquals("60 sec", durations.formatDuration(60_000));
        assertEquals("1m 30s", durations.formatDuration(90_000));
        assertEquals("30 min", durations.formatDuration(30 * 60_000));
        assertEquals("1h 5m", durations.formatDuration(3_900_000));
        assertEquals("1d 6h", durations.formatDuration(30 * 3_600_000L));
        // A negative duration is prefixed with an en dash (U+2013).
        assertEquals("\u20131m 30s", durations.formatDuration(-90_000));
        assertEquals("1h 30 min", durations.formatHourMinute(5_400_000));
    }

    @Test
    public void faresShowMinorUnitsOnlyWhenNeeded() {
        CurrencyFormatter fares = new CurrencyFormatter(NumberFormatter.DEFAULT);
        // Money is in minor units: 1250 gives 12.50, 1200 drops the zero cents, and a null amount
        // returns null.
        assertEquals("12.50 USD", fares.format(new Money(1250L, Currency.USD)));
        assertEquals("12 USD", fares.format(new Money(1200L, Currency.USD)));
        assertEquals(null, fares.format(null));
    }
}
