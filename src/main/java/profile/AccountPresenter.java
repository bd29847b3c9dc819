package profile;

import presenter.BasePresenter;

/** The account screen's presenter: onboarding mode and the driver's subscriptions. */
public abstract class AccountPresenter extends BasePresenter {

    public AccountPresenter(Object context) {
        super(context);
    }
}
