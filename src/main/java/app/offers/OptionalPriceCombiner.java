/*
 * Rx BiFunction that combines a list with a ResultFlag into an Optional price. Index 0 reads the
 * flag's primary offer price and any other index the secondary one. The chosen offer's rates and
 * the list go to the static PriceCalculator.calculatePrice. An absent offer price and a null
 * calculation result both give an empty Optional, so downstream code never sees null.
 */
package app.offers;

import app.protobuf.schema.OfferPrice;
import app.protobuf.schema.ResultFlag;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Optional;

import java.util.List;

import core.PriceCalculator;

public final class OptionalPriceCombiner implements BiFunction {
    public final int index;

    public final PriceCalculator owner;

    public OptionalPriceCombiner(final PriceCalculator owner, final int n) {
	this.index = n;
	this.owner = owner;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        // The index is fixed at construction, so one instance always prices the same slot; any
        // non-zero value, including negatives, selects the secondary price.
        switch (index) {
            case 0:
                return primaryPrice(owner, (List) o, (ResultFlag) o2);
            default:
                return secondaryPrice(owner, (List) o, (ResultFlag) o2);
        }
    }

    static final Optional primaryPrice(final PriceCalculator priceCalculator, final List list, final ResultFlag resultFlag) {
        final OfferPrice primary = resultFlag.primary;
        // A missing primary offer short-circuits before calculatePrice, so calculatePrice never
        // receives rates from a null offer.
        if (primary == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(PriceCalculator.calculatePrice(primary.rates, list));
    }

    static final Optional secondaryPrice(final PriceCalculator priceCalculator, final List list, final ResultFlag resultFlag) {
        final OfferPrice secondary = resultFlag.secondary;
        if (secondary == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(PriceCalculator.calculatePrice(secondary.rates, list));
    }
}
