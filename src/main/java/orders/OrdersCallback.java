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
 * vehicle editor, 21 the work-profile editor, 23 the documents (the page that DispatchingConsumer 22
 * opens for them); the screens of the other kinds are shown in place.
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
        if (kind == 17) {
            ((ActivityRouter) repository.router).startActivity(com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity.class,
                    (Integer) code, Transition.RIGHT_TO_LEFT);
        } else if (kind == 21) {
            ((ActivityRouter) repository.router).startActivity(com.lanviren.taxi.driver.view.DriverWorkProfileActivity.class,
                    (Integer) code, Transition.RIGHT_TO_LEFT);
        } else if (kind == 25) {
            // The vehicle editor's page.
            ((ActivityRouter) repository.router).startActivity(com.lanviren.taxi.driver.view.DriverVehicleInfoActivity.class,
                    (Integer) code, Transition.RIGHT_TO_LEFT);
        } else if (kind == 23) {
            ((ActivityRouter) repository.router).startActivity(com.lanviren.taxi.android.presentation.view.DocumentsActivity.class,
                    (Integer) code, Transition.RIGHT_TO_LEFT);
        } else if (kind == 19 || kind == 20) {
            ((ActivityRouter) repository.router).startActivity(kind == 19 ? DriverFloatingButtonActivity.class : DriverSelectChannelsActivity.class,
                    (Integer) code, Transition.RIGHT_TO_LEFT);
        } else {
            repository.show((Integer) code);
        }
    }
}
