package profile;

import api.UpdateResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Follows a profile update: kind 0 tells the view that it started, kind 1 hands the result to the
 * presenter's next step, kind 2 tells the view that it failed.
 */
public final class ProfileConsumer implements Consumer<Object> {
    public enum Phase {
        STARTED,
        FAILED
    }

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
                presenter.send(Phase.STARTED, null);
                return;
            case 1:
                presenter.handleStep((UpdateResult) value);
                return;
            default:
                presenter.send(Phase.FAILED, value);
        }
    }
}
