package app.orders2;

import app.widgets.SectionedList;
import app.widgets.ToggleState;

import widgets.ReceiverContext;
import widgets.ReceiverFilter;

import mvp.BasePresenter;

public final class DetailScreen extends BasePresenter {

    public ToggleState layout;
    public ReceiverFilter primaryAction;
    public SectionedList viewMode;
    public ReceiverFilter secondaryAction;

    /**
     * Holds a layout toggle, a view mode and two receiver filters. The constructor sets none of
     * them.
     */
    public DetailScreen(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
