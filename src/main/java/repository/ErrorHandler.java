package repository;

import app.screens2.DriverOrdersRepository;

import java.util.function.Consumer;

/**
 * Launcher of the order screens: kind 15 (a recent job's details) and 18 (a wallet transaction's
 * details) start their pages, the others show the screen filed under the request code in place.
 */
public final class ErrorHandler implements Consumer {
    public final DriverOrdersRepository navigator;
    public final int kind;

    public ErrorHandler(DriverOrdersRepository navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        if (kind == 15 || kind == 18) {
            ((app.routing.ActivityRouter) navigator.router).startActivity(kind == 15
                    ? com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity.class
                    : com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity.class,
                    (Integer) code, app.core.Transition.RIGHT_TO_LEFT);
            return;
        }
        navigator.show((Integer) code);
    }
}
