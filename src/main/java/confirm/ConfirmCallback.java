package confirm;

import app.screens2.DriverOrdersRepository;

import java.util.function.Consumer;

/**
 * Shows a confirmation: given the request code of an opened screen, it starts the page that shows
 * that screen over the page that asked (the profile page's delete account).
 */
public final class ConfirmCallback implements Consumer {
    public final DriverOrdersRepository repository;
    public final int kind;

    public ConfirmCallback(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        ((app.routing.ActivityRouter) repository.router).startActivity(
                com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity.class, (Integer) code, app.core.Transition.FROM_BOTTOM);
    }
}
