/*
 * Maps the channel selection activity to one widget by a kind fixed at construction: title, hint,
 * channel list or save button.
 */
package app.channels.views;

import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;

import java.util.function.Function;

import widgets.ButtonWidget;
import widgets.ListWidget;
import widgets.TextWidget;

/** Picks a widget of the channel selection screen, by kind. */
public final class ChannelViewFactory implements Function {
    public final int kind;

    public ChannelViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        DriverSelectChannelsActivity activity = (DriverSelectChannelsActivity) view;
        // Kinds run from 9 to 12; for example, kind 11 returns the channel list widget.
        switch (kind) {
            case 9:
                return (TextWidget) activity.titleText.getValue();
            case 10:
                return (TextWidget) activity.hintText.getValue();
            case 11:
                return (ListWidget) activity.channelList.getValue();
            case 12:
                return (ButtonWidget) activity.saveButton.getValue();
            default:
                // Any other kind fails only when apply runs, not at construction.
                throw new IllegalArgumentException("No widget " + kind);
        }
    }
}
