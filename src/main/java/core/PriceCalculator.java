package core;

import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.SamplingConfig;
import app.ui.events.PriceItem;

import java.util.List;

/** Prices an offer's tariff against the taximeter readings made with the same setting version. */
public final class PriceCalculator {
    private PriceCalculator() {
    }

    /** Null when no reading matches the tariff's setting version. */
    public static PriceItem calculatePrice(BatchConfig rates, List readings) {
        for (Object item : readings) {
            SamplingConfig reading = (SamplingConfig) item;
            if (reading.settingVersion != null && reading.settingVersion.floatValue() == rates.settingVersion) {
                return pricing.PriceCalculator.calculatePrice(rates, null, reading, false, 1d);
            }
        }
        return null;
    }
}
