/*
 * Wraps the money amount of an account in a final field.
 */
package app.model;

import api.payment.Money;

public final class AccountInfo {
    public final Money amount;

    public AccountInfo(Money amount) {
        this.amount = amount;
    }
}
