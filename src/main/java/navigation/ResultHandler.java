package navigation;

import java.util.function.Consumer;

/** Shows an opened screen in place, given its request code. */
public final class ResultHandler implements Consumer<Object> {
    public final Navigator navigator;
    public final int kind;

    public ResultHandler(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        if (kind == 11 || kind == 6 || kind == 7 || kind == 8 || kind == 10) {
            // The recipient search (11), the wallet transactions (6), the documents' approval (7),
            // the Stripe payout (8) and the payment methods' list (10) have pages of their own, which
            // find their screens among the session's.
            app.screens2.DriverOrdersRepository screens = navigator.screens.orders;
            navigator.showOnPage((Integer) code, page -> ((app.routing.ActivityRouter) screens.router).startActivity(
                    kind == 6 ? com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity.class
                            : kind == 7 ? com.lanviren.taxi.android.presentation.view.DocumentsActivity.class
                            : kind == 8 ? com.lanviren.taxi.newdriver.view.account.DriverStripePayoutActivity.class
                            : kind == 10 ? com.lanviren.taxi.android.presentation.view.ListPageActivity.class
                            : com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity.class, (Integer) page,
                    app.core.Transition.RIGHT_TO_LEFT));
            return;
        }
        navigator.show((Integer) code);
    }
}
