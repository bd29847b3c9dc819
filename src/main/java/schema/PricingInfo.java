package schema;

import app.protobuf.schema.SamplingConfig;

/** How an order is priced; sampling is null when no sampling applies. */
public final class PricingInfo {
    public SamplingConfig sampling;
}
