/*
 * Presenter that only hands its ReceiverContext to BasePresenter; its four public widget fields
 * start null and are never assigned inside the class.
 */
package app.orders2;

import app.widgets.ReceiverHolder;
import app.widgets.SectionedList;
import app.widgets.ToggleState;

import widgets.ReceiverContext;

import mvp.BasePresenter;

public final class DetailScreen extends BasePresenter {

    public ToggleState layout;
    public ReceiverHolder primaryAction;
    public SectionedList viewMode;
    public ReceiverHolder secondaryAction;

    public DetailScreen(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
