package offers;

import app.format.ResourceKeys;

/** Controller of the offer screens; resourceKeys picks their extra resource set. */
public final class OfferController {
    public final ResourceKeys resourceKeys;

    public OfferController(ResourceKeys resourceKeys) {
        this.resourceKeys = resourceKeys;
    }
}
