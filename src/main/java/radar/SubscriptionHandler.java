package radar;

import api.payment.Money;

import app.credit.CreditInfoView;
import app.credit.ScreenPresenter;

/** Run each time a view attaches to the credit screen: shows the amount that waited for a view. */
public final class SubscriptionHandler implements Runnable {
    public final ScreenPresenter presenter;
    public final int kind;

    public SubscriptionHandler(ScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object pending = presenter.pending;
        if (pending instanceof Money) {
            presenter.showCredit((CreditInfoView) presenter.view(), (Money) pending);
        }
    }
}
