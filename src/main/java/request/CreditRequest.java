package request;

import model.OperationType;

/** Asks for credit in the driver's currency. */
public final class CreditRequest {
    public OperationType operationType;
    public String currencyCode;
}
