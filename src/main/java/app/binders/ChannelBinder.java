package app.binders;

import android.widget.CompoundButton;

import app.channels.ChannelItem;
import app.credit.ScreenPresenter;
import app.driver.ui.SwitchItemViewHolder;
import app.settings.Settings2;
import app.ui.screen.ListItemBinder;
import app.ui.screen.ListItemView;

import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows a channel in its switch row: the name, the hint when the channel is marked, and the
 * switch on when it is chosen. A tap on the row sends the channel's item to the screen.
 */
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
        SwitchItemViewHolder row = (SwitchItemViewHolder) (Object) view;
        row.getTitleView().setText(item.name);
        row.getSubtitleView().setText(item.visible ? settings.channelsHint() : null);
        row.getSubtitleView().setVisible(item.visible);
        ((CompoundButton) row.getSwitchHolder().view).setChecked(item.enabled);
        row.itemView.setOnClickListener(v -> ((Subject) presenter.pending).onNext(item));
    }
}
