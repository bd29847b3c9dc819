/*
 * Checks the fare and price rules against fixed numbers. A tariff of base 300, 10 s free time, 1.5
 * per second and 100 per kilometre is priced against a taximeter of the same setting version. The
 * fare is checked through OrderTracker.computeFare with discounts, fixed payments, a disabled fare
 * and paid steps. Minimum, maximum, calculation mode and fixed-price rules go straight through
 * PriceCalculator.calculatePrice, and the discount rules and payment-method fees through their own
 * static methods.
 */
package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import api.payment.ChargeType;
import api.payment.Currency;
import api.payment.FeeValue;
import api.payment.Money;
import api.payment.PaymentMethod;
import api.payment.TransactionalFee;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.CalcMode;
import app.protobuf.schema.DiscountRule;
import app.protobuf.schema.FareMode;
import app.protobuf.schema.FixedPrice;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.PriceStep;
import app.protobuf.schema.ResultEntry;
import app.protobuf.schema.SamplingConfig;
import app.protobuf.schema.TripSummary;
import java.util.ArrayList;
import java.util.Arrays;
import orders.OrderDetails;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import timesync.TimeSyncer;

/** Robolectric because the pricing logs through android.util.Log. */
@RunWith(RobolectricTestRunner.class)
public class PriceCalculatorTest {
    private static final Currency EUR = Currency.EUR;

    private static Money eur(long amount) {
        return new Money(amount, EUR);
    }

    /** Base 300, 1.5 per second past 10 s free, 0.1 per metre (100 per km). */
    private static BatchConfig tariff() {
        BatchConfig tariff = new BatchConfig();
        // The taximeter must carry the same setting version; a different one makes calculatePrice
        // throw IllegalStateException, as the last check of the mode test shows.
        tariff.settingVersion = 2f;
        tariff.basePrice = 300;
        tariff.freeTime = 10_000;
        tariff.durationRate = 1.5;
        tariff.distanceRate = 100;
        return tariff;
    }

    /**
     * Each step keeps its own time, distance, duration and extra distance, so a step can be priced
     * on its own when earlier ones are already paid.
     */
    private static PriceStep step(long time, double distance, long duration, double extraDistance) {
        PriceStep step = new PriceStep();
        step.time = time; step.distance = distance; step.duration = duration; step.extraDistance = extraDistance;
        return step;
    }

    private static OrderTracker order(PaymentFlags payment) {
        // The totals match the sum of the two steps: 60000 plus 40000 time, 30000 plus 10000
        // duration, 1200 plus 400 distance and 300 plus 100 extra.
        SamplingConfig taximeter = new SamplingConfig(2f, 100_000, 40_000, 1600.4);
        taximeter.extraDistance = 400.3;
        taximeter.steps = new ArrayList<>(Arrays.asList(
                step(60_000, 1200, 30_000, 300), step(40_000, 400, 10_000, 100)));
        OrderData data = new OrderData();
        // REVIEW_SUMMARY is the status the fare is computed in; no timeline is set for this order.
        data.status = OrderStatus.REVIEW_SUMMARY;
        data.batchConfig = tariff();
        data.taximeter = taximeter;
        data.payment = payment;
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = data;
        return new OrderTracker(new TimeSyncer(), envelope);
    }

    private static TripSummary fare(OrderTracker order) {
        return order.computeFare(order.getOrder().batchConfig, order.getOrder().taximeter, EUR);
    }

    @Test
    public void tripFareIsPricedFromTariffAndTaximeterThenDiscounted() {
        OrderTracker order = order(null);
        DiscountRule promotion = new DiscountRule();
        promotion.percentage = 0.1;
        order.getOrder().promotion = promotion;

        TripSummary costs = fare(order);

        // Time is 100000 plus 40000 duration, 140 s; distance is 1600.4 plus 400.3, 2000.7,
        // rounded to 2001.
        assertEquals(140_000L, (long) costs.time);
        assertEquals(2001L, costs.distance);
        // 300 base + (140 s - 10 s free) * 1.5 + 2000 * 0.1
        assertEquals(eur(695), costs.tripCost);
        assertEquals(eur(695), costs.totalCost);
        // Ten percent of 695 is 69.5, which comes out as 69.
        assertEquals(eur(69), PriceCalculator.discount(costs.totalCost, order.getOrder().promotion));
    }

    @Test
    public void fixedPaymentDisabledFareAndAppliedStepsReplaceThePricing() {
        PaymentFlags fixed = new PaymentFlags();
        fixed.active = true;
        fixed.amount = eur(1250);
        // An active fixed payment sets the total to its amount regardless of the taximeter.
        assertEquals(eur(1250), fare(order(fixed)).totalCost);

        OrderTracker disabled = order(null);
        disabled.getOrder().batchConfig.fareMode = FareMode.DISABLED;
        // A disabled fare mode leaves the trip cost at zero.
        assertEquals(eur(0), fare(disabled).tripCost);

        // The first step is paid already: its amount replaces it and the base price is not charged
        // again; the second step is priced at the order's rate 2: ((50 s - 10 s) * 1.5 + 500 * 0.1) * 2.
        ResultEntry paid = new ResultEntry();
        paid.applied = true;
        paid.amount = eur(500);
        PaymentFlags partly = new PaymentFlags();
        partly.entries = new ArrayList<>(Arrays.asList(paid));
        OrderTracker resumed = order(partly);
        resumed.getOrder().rate = 2;
        // The second step's 50 s is its 40 s time plus 10 s duration, and its 500 m is 400 plus
        // 100 extra; 220 from that step plus the 500 paid gives 720.
        assertEquals(eur(720), fare(resumed).totalCost);
    }

    @Test
    public void minimumMaximumModesAndFixedPriceOfTheTariff() {
        // 30 s plus 20 s is 50 s, 40 s past the free time, so 60 for time; 1000 m gives 100.
        SamplingConfig meter = new SamplingConfig(2f, 30_000, 20_000, 1000);
        BatchConfig tariff = tariff();
        // 300 + 60 + 100 = 460 is under the minimum 500, which scales with the multiplier
        tariff.minimumPrice = 500;
        // The minimum 500 times the multiplier 1.5 gives 750.
        assertEquals(eur(750), PriceCalculator.calculatePrice(tariff, EUR, meter, false, 1.5).price);
        // a multiplier under 1 counts as 1
        assertEquals(eur(500), PriceCalculator.calculatePrice(tariff, EUR, meter, false, 0.8).price);
        // a positive maximum wins over the scaled minimum
        tariff.maximumPrice = 700;
        assertEquals(eur(700), PriceCalculator.calculatePrice(tariff, EUR, meter, false, 1.5).price);

        // without extras only the base time counts: 300 + 20 s * 1.5 + 100
        BatchConfig plain = tariff();
        plain.calcMode = CalcMode.TIME_AND_MILEAGE_WITHOUT_EXTRAS;
        assertEquals(eur(430), PriceCalculator.calculatePrice(plain, EUR, meter, false, 1).price);

        // a fixed price brings its own base and free time and ignores the multiplier and minimum
        BatchConfig fixed = tariff();
        fixed.minimumPrice = 5000;
        fixed.fixedPrice = new FixedPrice();
        fixed.fixedPrice.basePrice = 1000;
        fixed.fixedPrice.freeTime = 50_000;
        // The fixed price's own 50 s free time covers the whole 50 s, leaving 1000 plus 100 for
        // distance.
        assertEquals(eur(1100), PriceCalculator.calculatePrice(fixed, EUR, meter, true, 3).price);

        try {
            PriceCalculator.calculatePrice(tariff(), EUR, new SamplingConfig(3f, 0, 0, 0), false, 1);
            fail("a taximeter of another setting version is priced");
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Builds a charge of one type from the given values; each value applies to its own payment
     * method.
     */
    private static TransactionalFee charge(ChargeType type, FeeValue... values) {
        TransactionalFee fee = new TransactionalFee();
        fee.type = type;
        fee.fees = new ArrayList<>(Arrays.asList(values));
        return fee;
    }

    private static FeeValue feeValue(long amount, double percent, PaymentMethod method) {
        FeeValue value = new FeeValue();
        value.amount = amount; value.percent = percent; value.paymentMethodType = method;
        return value;
    }

    @Test
    public void reviewDiscountsAndFeesOfTheCustomTariff() {
        DiscountRule rule = new DiscountRule();
        // The null entry and the USD amount are passed over; only the 200 in the price's currency
        // applies.
        rule.discounts = new ArrayList<>(Arrays.asList(null, new Money(300L, Currency.USD), eur(200)));
        rule.percentage = 0.1;
        rule.percentageCap = eur(50);
        // 200 fixed, then 10% of the remaining 800 capped at 50
        assertEquals(eur(250), PriceCalculator.applyDiscounts(eur(1000), rule));
        // the fixed part never exceeds the price
        assertEquals(eur(150), PriceCalculator.applyDiscounts(eur(150), rule));

        DiscountRule foreignCap = new DiscountRule();
        foreignCap.fixedDiscount = eur(100);
        foreignCap.percentage = 0.5;
        foreignCap.percentageCap = new Money(10L, Currency.USD);
        // With the cap in another currency, only the fixed 100 is taken off, not half of the
        // remaining 900.
        assertEquals(eur(100), PriceCalculator.applyDiscounts(eur(1000), foreignCap));

        // On-top charges count for any method; transactional ones only for the method paid with,
        // as a share of the price with the on-top charges.
        BatchConfig custom = tariff();
        custom.extraCharges = new ArrayList<>(Arrays.asList(
                charge(ChargeType.ADDITIONAL_ON_TOP, feeValue(100, 0, PaymentMethod.CREDIT_CARD)),
                charge(ChargeType.TRANSACTIONAL, feeValue(0, 0.02, PaymentMethod.CREDIT_CARD),
                        feeValue(50, 0, PaymentMethod.CASH))));
        // Only customTariff is set on the details; the other three constructor arguments are null.
        OrderDetails details = new OrderDetails(null, null, null);
        details.customTariff = custom;
        // With cash: 1000 plus the 100 on-top charge plus the fixed 50 cash fee. This call takes
        // the model's PaymentMethod type, while addFees takes the api one.
        assertEquals(eur(1150), PriceCalculator.adjustForMethod(details, eur(1000), model.PaymentMethod.CASH));
        // With a card: 1000 plus 100 on top is 1100, and 2 percent of 1100 adds 22.
        assertEquals(eur(1122), PriceCalculator.addFees(custom, eur(1000), PaymentMethod.CREDIT_CARD));
    }
}
