package account;

import driver.AccountInfo;

/** Presents the driver's account; accountInfo is the last one read from the profile repository. */
public final class AccountPresenter {
    public AccountInfo accountInfo;
}
