package app.screens2;

import app.core.Transition;
import app.routing.ActivityRouter;

import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import java.util.function.Consumer;

/**
 * Shows the screen of a side menu flow for the flow's request code: kind 2 starts the credit page,
 * as ActivityLauncher does; kind 1 (the recent jobs) is shown in place.
 */
public final class ResultCallback implements Consumer<Object> {
    public final DriverOrdersRepository repository;
    public final int kind;

    public ResultCallback(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        if (kind == 2) {
            ((ActivityRouter) repository.router).startActivity(DriverCreditInfoActivity.class, (Integer) code, Transition.RIGHT_TO_LEFT);
        } else {
            repository.show((Integer) code);
        }
    }
}
