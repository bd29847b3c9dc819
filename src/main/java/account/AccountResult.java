package account;

/** Carries the result of an account request. */
public final class AccountResult {
    public final Object result;

    public AccountResult(Object result) {
        this.result = result;
    }
}
