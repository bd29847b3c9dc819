/*
 * Holds one account's id, fixed at construction and never changed.
 */
package app.account;

public final class AccountRecord {
    public final String accountId;

    public AccountRecord(String accountId) {
        this.accountId = accountId;
    }
}
