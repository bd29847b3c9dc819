package orders;

import app.core.Transition;
import app.routing.ActivityRouter;
import app.screens2.DriverOrdersRepository;

import com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;

import java.util.function.Consumer;

/**
 * Given the request code of an opened screen, starts the page that hosts it, as ActivityLauncher
 * does: kind 19 the floating button, 20 the working channels, 17 the background restrictions, 25 the
 * vehicle editor, 21 the work-profile editor, 22 the subscription details, 23 the documents (the page
 * that DispatchingConsumer 22 opens for them), 26 the support contacts; the screens of the other
 * kinds are shown in place.
 */
public final class OrdersCallback implements Consumer<Object> {
    public final DriverOrdersRepository repository;
    public final int kind;

    public OrdersCallback(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        Class<? extends android.app.Activity> page;
        switch (kind) {
            case 17: page = com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity.class; break;
            case 19: page = DriverFloatingButtonActivity.class; break;
            case 20: page = DriverSelectChannelsActivity.class; break;
            case 21: page = com.lanviren.taxi.driver.view.DriverWorkProfileActivity.class; break;
            // The subscription details, over the settings list.
            case 22: page = com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity.class; break;
            case 23: page = com.lanviren.taxi.android.presentation.view.DocumentsActivity.class; break;
            // The vehicle editor's page.
            case 25: page = com.lanviren.taxi.driver.view.DriverVehicleInfoActivity.class; break;
            // Get in touch: the support contacts' page (ActivityLauncher 21).
            case 26: page = com.lanviren.taxi.android.presentation.view.GetInTouchActivity.class; break;
            default: page = null;
        }
        if (page != null) {
            ((ActivityRouter) repository.router).startActivity(page, (Integer) code, Transition.RIGHT_TO_LEFT);
        } else {
            repository.show((Integer) code);
        }
    }
}
