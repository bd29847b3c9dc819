/*
 * Function that turns a geocode response into whatever AppEventsUtility.buildBatchResult returns.
 * It passes along the stored tariff and multiplier, with currency fixed to USD and spots fixed to
 * null.
 */
package pricing;

import app.events.AppEventsUtility;
import app.protobuf.schema.BatchConfig;

import api.payment.AddressInfo;
import api.payment.Currency;

import java.util.List;
import java.util.function.Function;

public final class PriceFunction implements Function<AddressInfo, Object> {
    public final BatchConfig tariff;
    public final List spots;
    public final Currency currency;
    public final double multiplier;

    public PriceFunction(BatchConfig tariff, double multiplier) {
        super();
        this.tariff = tariff;
        this.currency = Currency.USD;
        this.spots = null;
        this.multiplier = multiplier;
    }

    @Override
    public final Object apply(AddressInfo geocodeResponse) {
        BatchConfig tariff = this.tariff;
        Currency currency = this.currency;
        List spots = this.spots;
        double multiplier = this.multiplier;
        // Each call reads the four fields and makes one delegation; no state changes between
        // calls.
        return AppEventsUtility.buildBatchResult(multiplier, currency, geocodeResponse, tariff, spots);
    }
}
