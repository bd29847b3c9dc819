package app.protobuf.schema;

import api.payment.Money;

public final class PaymentItem {
    public Money total;
}
