package pricing;

import app.logging.Logger;
import app.protobuf.schema.SamplingConfig;
import app.protobuf.schema.TaximeterReading;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

/** The running taximeter totals of each taximeter, made on first use. */
public final class MetricNames {
    public static final Logger log = Logger.getLogger(MetricNames.class);
    private static final Map<SamplingConfig, TaximeterReading> readings = new WeakHashMap<>();

    private MetricNames() {
    }

    public static synchronized Optional<TaximeterReading> listenerFor(SamplingConfig config) {
        return Optional.of(readings.computeIfAbsent(config, c -> new TaximeterReading()));
    }
}
