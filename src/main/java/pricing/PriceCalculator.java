/*
 * calculatePrice builds a price from a tariff and a taximeter reading. addFees then adds the extra
 * charges that sumApplicable picks out, and applyDiscounts gives the amount to deduct, not the
 * reduced price. adjustForMethod, discount and hasDiscount apply these to order details and
 * promotions. All methods are static and share only the logger.
 */
package pricing;

import app.errors.ItemPredicate;
import app.filters.ChargeTypePredicate;
import logging.LogLevel;
import app.logging.Logger;
import app.messages.LazyMessage;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.CalcMode;
import app.protobuf.schema.DiscountRule;
import app.protobuf.schema.FixedPrice;
import app.protobuf.schema.MeterMode;
import app.protobuf.schema.SamplingConfig;
import app.protobuf.schema.TripCharge;
import app.results.SumResult;
import app.theme.SwitchFunction;
import app.timesync.ValueExtractor;
import app.ui.events.PriceItem;
import app.util.Checks;

import j$.util.Collection$_EL;
import java.util.Optional;
import j$.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import api.payment.ChargeType;
import api.payment.Currency;
import api.payment.Money;
import api.payment.PaymentMethod;

public abstract class PriceCalculator {
    public static final Logger log = Logger.forClass(PriceCalculator.class);

    /**
     * Sums the price amounts of the charges of the given type that survive the stream steps, and
     * returns that sum with the kept charges; null charges start from an empty stream.
     */
    public static final SumResult sumApplicable(Money money, ArrayList charges, ChargeType type, PaymentMethod method) {
        final List<TripCharge> filtered = (List<TripCharge>) (charges == null ? Stream.empty() : Collection$_EL.stream(charges))
                .filter          (new ChargeTypePredicate(type, 6))
                .map             (new SwitchFunction(money, 23))
                .flatMap         (new ValueExtractor(23))
                .collect(Collectors.collectingAndThen(Collectors.toList(), new ValueExtractor(24)));

        final ArrayList<TripCharge> applicib = new ArrayList<>();
        long sum = 0;
        for (TripCharge c : (List<TripCharge>) Checks.orEmpty(filtered)) {
            PaymentMethod cmeth = c.condition.paymentMethod;
            // A charge counts when its condition method is unset, when method is null, or when
            // both match. E.g. method A 100, unset 50 and method B 30 sum to 150 for A, and to 180
            // for null.
            if (cmeth == null || method == null || cmeth == method) {
                sum += c.price.amount;
                applicib.add(c);
            }
        }
        return new SumResult(sum, applicib);
    }

    public static PriceItem calculatePrice(BatchConfig tariff,
            final Currency   currency,
            SamplingConfig taximeter,
            final boolean    isDiscount,
            double priceMultiplier) {
        // validate price multiplier
        if (priceMultiplier < 1.) {
            // Multipliers below 1 are raised to 1, so a multiplier can only raise the price.
            log.warn("Price multiplier is less than 1 in cost calculation. Converting to 1. PriceMultiplier=" + priceMultiplier);
            priceMultiplier = 1.;
        }

        // The reading must carry the same setting version as the tariff; any mismatch throws
        // before pricing starts.
        if (tariff.settingVersion != taximeter.settingVersion.floatValue()) {
            throw new IllegalStateException("Tariff does not match taximeter setting. Tariff=" + tariff + " Taximeter=" + taximeter);
        }
        long minPrice        = tariff.minimumPrice;
        long freeTime        = tariff.freeTime;
        long freeDistance    = tariff.freeDistance;
        // isDiscount drops the base price to 0, but a fixed price below still restores its own
        // base price.
        long baseTariffPrice = isDiscount ? 0 : tariff.basePrice;

        // a fixed price replaces the base price and the free allowances
        FixedPrice fixedPriceTariff = tariff.fixedPrice;
        // A fixed price also forces multiplier 1 and minimum 0, so minimumPrice never floors it.
        if (fixedPriceTariff != null) {
            baseTariffPrice = fixedPriceTariff.basePrice;
            freeTime        = fixedPriceTariff.freeTime;
            freeDistance    = fixedPriceTariff.freeDistance;
            priceMultiplier = 1.;
            minPrice        = 0;
        }

        // A disabled meter ignores the multiplier too, and the returned PriceItem then reports 1.
        if (tariff.meterMode == MeterMode.DISABLED)
            priceMultiplier = 1.;
        CalcMode calcMode = tariff.calcMode;
        // A tariff without a mode is priced as TIME_AND_MILEAGE.
        if (calcMode == null) calcMode = CalcMode.TIME_AND_MILEAGE;

        double taximeterElapsedTimeMillis;
        double taximeterMovingTimeMillis;
        // Matches raw ordinals: 0 and 2 add the extra time and distance, 1 does not, and others
        // throw. The time and distance are those the callers (OrderTracker.computeFare,
        // AppEventsUtility) set on the reading.
        switch (calcMode.ordinal()) {
            case 0: {
                taximeterElapsedTimeMillis = (double)taximeter.extraTime
                        + (double)taximeter.startTime;
                taximeterMovingTimeMillis = taximeter.startDistance + taximeter.extraDistance;
            }
            break;
            case 1:
                taximeterElapsedTimeMillis = (double)taximeter.startTime;
                taximeterMovingTimeMillis = taximeter.startDistance;
            break;
            case 2:
                taximeterElapsedTimeMillis = (double)taximeter.extraTime
                        + (double)taximeter.startTime;
                taximeterMovingTimeMillis = taximeter.startDistance + taximeter.extraDistance;
            break;
            default:
                throw new IllegalStateException("Unsupported taximeter mode=" + calcMode);
        }
        // Time beyond the free time, in seconds: 300000 ms with 60000 ms free gives 240, and less
        // than the free time gives 0.
        final double actualElapsedTimeSecs = Math.max(0., taximeterElapsedTimeMillis - freeTime) / 1000.;
        // freeDistance is taken off the distance, floored at zero.
        final double movingTimeMillis = Math.max(0, taximeterMovingTimeMillis - freeDistance);
        final double actualDistanceHours;
        if (calcMode == CalcMode.TIME_HOURLY && movingTimeMillis > 0.) {
            // whole hours; a remainder above ten minutes counts as one more hour; at least one hour
            double hours = Math.floor(movingTimeMillis / 3_600_000.);
            // In hourly mode the value is split as milliseconds. E.g. 4,500,000 is 1 hour plus
            // 900,000 over ten minutes, so 2; 4,200,000 stays 1 because exactly ten minutes is not
            // more; 300,000 floors to 0 and becomes 1.
            if (movingTimeMillis - 3_600_000. * hours > 600_000.) hours += 1.;
            actualDistanceHours = hours != 0. ? hours : 1.;
        } else {
            // The distance in km, as the rate is per km: also reached with zero distance, giving
            // 0; e.g. 12000 m gives 12.
            actualDistanceHours = movingTimeMillis / 1000.;
        }

        // compute price parts
        double partialDurationPrice = tariff.durationRate * actualElapsedTimeSecs * priceMultiplier;
        double rawDistPrice = actualDistanceHours * tariff.distanceRate * priceMultiplier;

        // The minimum is scaled like the rate parts, while baseTariffPrice enters the total
        // unscaled. E.g. base 500, 240 s at rate 2 and 12 km at rate 100, both times 1.5, round to
        // 500 + 720 + 1800 = 3020.
        final long partialMin = Math.round(minPrice * priceMultiplier);
        final long maxCalcTot = Math.round(baseTariffPrice + partialDurationPrice + rawDistPrice);

        long calcRoutePrice = maxCalcTot;
        long maxTariffPrice = tariff.maximumPrice;
        // cap maximum cost
        if (maxTariffPrice > 0 && partialMin > maxTariffPrice) {
            // A scaled minimum above a positive maximumPrice yields the maximum. A maximum of 0 or
            // less means no cap at all.
            log.warnFormat("For tariff: {} multiplied minimum amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. Using maximum amount", tariff.tariffId, partialMin, maxTariffPrice, priceMultiplier);
            calcRoutePrice = maxTariffPrice;
        } else if (maxTariffPrice > 0 && maxCalcTot > maxTariffPrice) {
            log.infoFormat("For tariff: {} calculated amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. Using maximum amount", tariff.tariffId, maxCalcTot, maxTariffPrice, priceMultiplier);
            calcRoutePrice = maxTariffPrice;
        } else if (calcRoutePrice < partialMin) calcRoutePrice = partialMin;
        // compose result
        Money p = new Money(calcRoutePrice, currency);
        // The item records the multiplier after clamping and overrides, so fixed-price and
        // unmetered tariffs report 1.
        PriceItem result = new PriceItem(p, priceMultiplier);
        return result;
    }

    /**
     * Returns the total discount in the price's currency, fixed part plus percentage part, or null
     * if either argument is null. E.g. price 1000 with fixed 200 and 0.1 capped at 50 gives 200 +
     * min(50, 80) = 250.
     */
    public static final Money applyDiscounts(Money p, DiscountRule modifiers) {
        if (p == null || modifiers == null) return null;
        long val = p.amount;
        final Currency currency = p.currency;
        final ArrayList list = modifiers.discounts;
        // Without a discounts list only fixedDiscount is tried. With a list, even an empty one,
        // fixedDiscount is ignored and the first entry that passes both filters is used.
        final Optional optional = list == null ? Optional.ofNullable(modifiers.fixedDiscount)
                .filter(new PaymentPredicate(currency, 0))
                : Collection$_EL.stream(list)
                .filter(new ItemPredicate(24))
                .filter(new PaymentPredicate(currency, 1))
                .findFirst();

        long balDiscountPrice;
        if (optional.isPresent()) {
            // fixed discount, capped by the price
            balDiscountPrice = Math.min(val, ((Money)optional.get()).amount.longValue());
            // The percentage then applies to what is left after the fixed discount.
            val -= balDiscountPrice;
        }
        else {
            balDiscountPrice = 0L;
        }

        // percentage is a fraction: 0.1 takes a tenth, 1 or more takes the whole remainder, and 0
        // or less skips this step.
        final double percentage = modifiers.percentage;
        if (percentage > 0.0D) {
            // percentage discount on the remaining price, capped when a cap in the same currency is set
            long mult = Math.min(val, (long)Math.floor(((double)val * percentage)));
            Currency priceCurrency = p.currency;
            Money cap = modifiers.percentageCap;
            long percentDiscount = 0L;
            if (cap == null) {
                percentDiscount = mult;
            } else if (cap.currency.equals(priceCurrency)) {
                percentDiscount = Math.min(cap.amount.longValue(), mult);
            } else {
                // A cap in another currency can't be compared, so the error is logged and no
                // percentage discount is given.
                log.write(LogLevel.ERROR, null, new LazyMessage(2, modifiers, priceCurrency));
            }
            balDiscountPrice += percentDiscount;
        }
        // Each part is capped by what remains, so the sum never exceeds the original amount.
        final Money newPrice = new Money(balDiscountPrice, p.currency);
        return newPrice;
    }

    /**
     * Returns the price plus fees, not the fees alone; a null price gives null. E.g. 1000 with 100
     * on top and 30 transactional gives 1130.
     */
    public static final Money addFees(BatchConfig tariff, Money p, PaymentMethod payMeth) {
        if (p == null) {
            return null;
        }

        Long currCost = p.amount;
        ArrayList extraCharges = tariff.extraCharges;
        // On-top charges are summed for every payment method, because null is passed as the
        // method.
        SumResult resu = sumApplicable(new Money(currCost, p.currency),
                extraCharges, ChargeType.ADDITIONAL_ON_TOP, null);
        currCost += resu.total;
        // This call gets the cost that already includes the on-top charges, so swapping the two
        // calls changes the amount it receives. With a null payMeth, every transactional charge
        // counts.
        resu = sumApplicable(new Money(currCost, p.currency),
                extraCharges, ChargeType.TRANSACTIONAL, payMeth);

        currCost += resu.total;
        final Money totalFees = new Money(currCost, p.currency);
        return totalFees;
    }

    public static boolean isFixedPrice(BatchConfig tariff) {
        FixedPrice fixed = tariff.fixedPrice;
        // With a fixed price, the tariff counts as fixed unless it both allows the meter and has a
        // meter that is not DISABLED. Without one, only AUTO_FIXED_COST counts as fixed.
        if (fixed != null)
            return !(fixed.allowMeter.booleanValue() &&
                    tariff.meterMode != MeterMode.DISABLED);
        else
            return tariff.meterMode == MeterMode.AUTO_FIXED_COST;
    }

    /** The discount that the promotion (a DiscountRule, or null for none) gives on total. */
    public static Money discount(Money total, Object promotion) {
        // A promotion of any other type throws ClassCastException, while null passes the cast and
        // yields null.
        return applyDiscounts(total, (DiscountRule) promotion);
    }

    /**
     * The price with the fees of the order's custom tariff for the method added; the price as it is
     * when the order has no custom tariff.
     */
    public static Money adjustForMethod(orders.OrderDetails details, Money price, model.PaymentMethod method) {
        // A null custom tariff fails the instanceof check, so the price comes back unchanged.
        if (price == null || !(details.customTariff instanceof BatchConfig)) {
            return price;
        }
        // The wire method is matched by equal enum name. If nothing matches it stays null, and
        // addFees then counts every transactional charge.
        PaymentMethod wireMethod = null;
        for (PaymentMethod m : PaymentMethod.values()) {
            if (m.name().equals(method.name())) {
                wireMethod = m;
            }
        }
        return addFees((BatchConfig) details.customTariff, price, wireMethod);
    }

    /** Whether the order was priced with a promo code. */
    public static boolean hasDiscount(orders.OrderDetails details) {
        // An empty promo code counts as no discount.
        return details.promoCode != null && !details.promoCode.isEmpty();
    }
}
