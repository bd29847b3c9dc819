package pricing;

import app.logging.Logger;
import app.protobuf.schema.PriceStep;
import app.protobuf.schema.SamplingConfig;

import java.util.ArrayList;
import java.util.Optional;

/** The running step of each taximeter: its last price step, which the fixes grow. */
public final class MetricNames {
    public static final Logger log = Logger.getLogger(MetricNames.class);

    private MetricNames() {
    }

    /** Empty while the taximeter has no step. */
    public static Optional<PriceStep> listenerFor(SamplingConfig config) {
        ArrayList<PriceStep> steps = config.steps;
        return steps == null || steps.isEmpty() ? Optional.empty() : Optional.of(steps.get(steps.size() - 1));
    }
}
