package profile;

import api.UpdateResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Follows a profile update: kind 0 shows the progress (the driver flag) as it starts, kind 1 hands
 * the result to the presenter's next step, kind 2 shows the connection error of a failed update.
 */
public final class ProfileConsumer implements Consumer<Object> {
    public final BaseProfileUpdater presenter;
    public final int kind;

    public ProfileConsumer(BaseProfileUpdater presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.setDriverFlag(true);
                return;
            case 1:
                presenter.handleStep((UpdateResult) value);
                return;
            default:
                presenter.prepareFlow();
        }
    }
}
