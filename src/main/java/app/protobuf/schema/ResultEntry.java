package app.protobuf.schema;

import api.payment.Money;

public final class ResultEntry {
    public boolean applied;

    public Money amount;

    public Boolean present;

    public Money total;

    public PaymentItem item;
}
