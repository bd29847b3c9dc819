/*
 * Provides two stream functions for an OrderDetailsPresenter, picked by kind. Kind 0 ignores its
 * input and returns the session's current ChannelsResult. Any other kind takes a String
 * destination and returns interactor.run with a RequestFactory(23) request and an
 * ActivityLauncher(3) callback.
 */
package app.account;

import app.protobuf.schema.ChannelsResult;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import driver.session.DriverSession;
import presenter.RequestFactory;

import io.reactivex.rxjava3.functions.Function;

public final class StateMapper implements Function {
    public final OrderDetailsPresenter presenter;
    public final int kind;

    public StateMapper(OrderDetailsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object o) {
        OrderDetailsPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                return (ChannelsResult) ((DriverSession) presenter.getComponent()).channelsResult;
            default:
                String destination = (String)o;
                // The presenter's dataSource must be a DriverOrdersRepository, or this cast throws
                // ClassCastException.
                DriverOrdersRepository interactor = (DriverOrdersRepository) presenter.dataSource;
                RequestFactory request = new RequestFactory(23, interactor, destination);
                // The page's flow goes on as a Completable (flatMapCompletable), so its run form.
                return interactor.run(presenter, request, new ActivityLauncher(interactor, 3));
        }
    }
}
