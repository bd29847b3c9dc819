/*
 * Renders the channels screen. SHOW_CHANNELS rebuilds the list with one check box per channel in
 * the order given, ticking those whose id is in the state's tags. SHOW_PROGRESS disables the save
 * button while its payload is true. Toggling a box sends TOGGLE_CHANNEL with the channel id and
 * its new state, and save sends SAVE. Each widget is built on first use.
 */
package com.lanviren.taxi.newdriver.view;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.channels.ChannelsPresenter;
import app.protobuf.schema.BatchConfig;
import app.routing.ScreenActivity;
import app.ui.events.ChannelsAction;
import app.ui.events.FilterState;

import channelactions.ChannelAction;
import channelactions.ChannelActionType;

import com.lanviren.taxi.R;

import java.util.function.BiConsumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.pair.Pair2;

import widgets.ButtonWidget;
import widgets.ListWidget;
import widgets.TextWidget;

/**
 * Lets the driver pick the channels to work in, on the channels screen filed under its request
 * code: each channel a check box, the enabled ones first, and the save button.
 */
public class DriverSelectChannelsActivity extends ScreenActivity<ChannelsPresenter> implements BiConsumer<Object, Object> {
    public Lazy<TextWidget> titleText = LazyKt.lazy(() -> new TextWidget(this, R.id.channels_title));
    public Lazy<TextWidget> hintText = LazyKt.lazy(() -> new TextWidget(this, R.id.channels_hint));
    public Lazy<ListWidget> channelList = LazyKt.lazy(() -> new ListWidget(this, R.id.channels_list));
    /**
     * Building the save widget attaches its click listener, so the listener exists only once
     * saveButton is first read, which accept does.
     */
    public Lazy<ButtonWidget> saveButton = LazyKt.lazy(() -> {
        ButtonWidget button = new ButtonWidget(this, R.id.channels_save);
        button.setOnClickListener(() -> presenter.onEvent(new ChannelAction(ChannelActionType.SAVE, null)));
        return button;
    });

    @Override
    protected int layout() {
        return R.layout.activity_driver_select_channels;
    }

    /** Shows what the channels screen emits. */
    @Override
    public void accept(Object action, Object event) {
        Object value = ((ui.UiEvent) event).payload;
        if (action == ChannelsAction.SHOW_CHANNELS) {
            FilterState state = (FilterState) value;
            LinearLayout list = (LinearLayout) channelList.getValue().view;
            // Old rows and their listeners are dropped first, so each emission fully replaces the
            // list.
            list.removeAllViews();
            for (Object item : state.stops) {
                BatchConfig channel = (BatchConfig) item;
                CheckBox row = new CheckBox(this);
                row.setText(channel.name);
                // The box is ticked before its listener is attached, so this setChecked sends no
                // TOGGLE_CHANNEL.
                row.setChecked(state.tags.contains(channel.id));
                row.setOnCheckedChangeListener((view, checked) -> presenter.onEvent(
                        new ChannelAction(ChannelActionType.TOGGLE_CHANNEL, new Pair2<>(channel.id, checked))));
                list.addView(row);
            }
            // A fresh channel list enables save again even if progress had disabled it.
            saveButton.getValue().view.setEnabled(true);
        } else if (action == ChannelsAction.SHOW_PROGRESS) {
            // The payload must be a non-null Boolean; true disables save, false enables it.
            saveButton.getValue().view.setEnabled(!(Boolean) value);
        }
    }
}
