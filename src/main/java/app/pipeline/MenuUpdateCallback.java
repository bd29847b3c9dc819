package app.pipeline;

import app.account.SideMenuPresenter;
import java.util.function.Consumer;
import channels.ChannelsLoad;

/** Kind 29: each change of the side menu's item cache refreshes the combined menu stream. */
public final class MenuUpdateCallback implements Consumer<Object> {
    public final SideMenuPresenter presenter;

    public final int kind;

    public MenuUpdateCallback(SideMenuPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object items) {
        presenter.refreshSubject.onNext(ChannelsLoad.INSTANCE);
    }
}
