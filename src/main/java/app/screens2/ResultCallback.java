package app.screens2;

import app.core.Transition;
import app.routing.ActivityRouter;

import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import java.util.function.Consumer;

/**
 * Starts the page of a side menu flow for the flow's request code, as ActivityLauncher does: kind 1
 * the recent jobs, kind 2 the credit.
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
        ((ActivityRouter) repository.router).startActivity(kind == 1 ? DriverRecentJobsActivity.class : DriverCreditInfoActivity.class,
                (Integer) code, Transition.RIGHT_TO_LEFT);
    }
}
