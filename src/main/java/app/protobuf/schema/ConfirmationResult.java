package app.protobuf.schema;

import api.payment.Money;

public final class ConfirmationResult {
    public boolean success;

    public boolean hasFee;

    public Money fee;
}
