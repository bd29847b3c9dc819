package app.pipeline;

import api.payment.FeeValue;
import api.payment.Money;
import api.payment.TransactionalFee;
import app.protobuf.schema.TripCharge;
import java.util.function.Function;

/**
 * Kind 5 gives the charge that one fee value of a transactional fee adds to money: of the fee's
 * type, priced at its fixed amount plus its percent (a fraction) of the money's amount in the
 * money's currency, for the fee value's payment method.
 */
public final class PipelineFunction implements Function<Object, Object> {
    public final int kind;

    public final TransactionalFee fee;

    public final Money money;

    public PipelineFunction(int kind, TransactionalFee fee, Money money) {
        this.kind = kind;
        this.fee = fee;
        this.money = money;
    }

    @Override
    public Object apply(Object value) {
        FeeValue feeValue = (FeeValue) value;
        long base = money.amount == null ? 0L : money.amount;
        TripCharge charge = new TripCharge();
        charge.type = fee.type;
        charge.price = new Money(feeValue.amount + Math.round(base * feeValue.percent), money.currency);
        charge.condition = new TripCharge.Condition();
        charge.condition.paymentMethod = feeValue.paymentMethodType;
        return charge;
    }
}
