package app.binders;

import app.channels.ChannelItem;
import app.channels.ChannelItemView;
import app.credit.ScreenPresenter;
import app.settings.Settings2;
import app.ui.screen.ListItemBinder;
import app.ui.screen.ListItemView;

import io.reactivex.rxjava3.subjects.Subject;

/** Shows a channel in its row; a tap on the row sends the channel's item to the screen. */
public final class ChannelBinder implements ListItemBinder {
    public final int kind;
    public final ScreenPresenter presenter;
    public final Settings2 settings;

    public ChannelBinder(int kind, ScreenPresenter presenter, Settings2 settings) {
        this.kind = kind;
        this.presenter = presenter;
        this.settings = settings;
    }

    @Override
    public void bindItem(Object data, ListItemView view) {
        ChannelItem item = (ChannelItem) data;
        ((ChannelItemView) view).bind(item.name, item.enabled, item.visible, () -> ((Subject) presenter.pending).onNext(item));
    }
}
